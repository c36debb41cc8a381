/*
 * Shows the get-started screen and sends the user to the next step. The email view opens sign-up
 * and the login text opens login. Skip marks the user as a guest, then opens the main screen.
 * Listeners are attached once in onCreate, after the layout is inflated.
 */
package com.taltanor.ui

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltanor.R
import com.taltanor.db.DataStorePreferences
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.auth.SignUpActivity
import com.taltanor.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetStartedActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the window draw past the screen limits, so the layout can extend under the system
        // bars.
        this.window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        setContentView(R.layout.activity_get_started)
        // Must run after setContentView, because the findViewById lookups need the inflated
        // layout.
        setClickListeners()
    }

    private fun setClickListeners() {
        findViewById<FrameLayout>(R.id.emailView).setOnClickListener {
            openSignUpActivity()
        }
        findViewById<TextView>(R.id.loginView).setOnClickListener{
           openLoginActivity()
        }
        findViewById<TextView>(R.id.skipForNow).setOnClickListener{
            // The guest flag is written on an IO coroutine that is not awaited, so MainActivity
            // may start before the write finishes.
            CoroutineScope(Dispatchers.IO).launch {
                DataStorePreferences.setIsGuestUser(true)
            }
            // This activity is not finished here, so Back from the main screen returns to it.
            val homeIntent = Intent(this, MainActivity::class.java)
            startActivity(homeIntent)
        }
    }

    private fun openLoginActivity() {
        val loginIntent = Intent(this, LoginActivity::class.java)
        startActivity(loginIntent)
    }

    private fun openSignUpActivity() {
        val signUpIntent = Intent(this, SignUpActivity::class.java)
        startActivity(signUpIntent)
    }
}
