/*
 * Screen for contacting the admin. Tapping the frame focuses the body field and raises the
 * keyboard. Both the back and submit views call onBackPressed.
 */
package com.taltanor.ui.profile.contact

import android.os.Bundle
import com.taltanor.R
import com.taltanor.ui.base.BaseActivity
import kotlinx.android.synthetic.main.activity_contact_admin.*

class ContactAdminActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_admin)
        setClickListeners()
    }

    private fun setClickListeners() {
        frameLayout.setOnClickListener {
            // Focus is requested first so the keyboard opens for the body field.
            bodyEditText.requestFocus()
            showKeyboard()
        }

        backView.setOnClickListener {
            onBackPressed()
        }

        submitView.setOnClickListener {
            onBackPressed()
        }
    }
}
