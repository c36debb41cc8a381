/*
 * Shows a form where the user writes a question to a vendor and submits it through ReviewViewModel
 * as a QueryVendorRequest built from the property, customer and partner ids plus the typed text.
 * onViewCreated reads the navigation arguments and starts a background read of the customer id,
 * then binds the view-model observers before the click listeners, so results of a submit always
 * have a listener. The view model answers through three observed streams: success shows a
 * confirmation that closes the screen, loading toggles the spinner, and errors either restart
 * login or show an alert. Guest users get a sign-in prompt instead of a submit.
 */
package com.taltanor.ui.destinationDetail

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.taltanor.R
import com.taltanor.customDialog.DialogSignIn
import com.taltanor.db.DataStorePreferences
import com.taltanor.listener.BasicButtonClickListener
import com.taltanor.model.reviews.QueryVendorRequest
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.base.BaseFragment
import com.taltanor.ui.reviews.ReviewViewModel
import com.taltanor.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AskQuestionHostFragment : BaseFragment() {

    lateinit var reviewViewModel : ReviewViewModel
    var propertyId : String = ""
    var customerId : String = ""
    var partnerId : String = ""
    var vendor : String =""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
          return inflater.inflate(R.layout.fragment_ask_question, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The customer id is filled in later on an IO thread and nothing waits for it, so a submit
        // made before the read finishes sends the initial empty string; a null user gives the text
        // "null".
        CoroutineScope(Dispatchers.IO).launch {
            customerId = DataStorePreferences.getUser()?.id.toString()
        }
        // Calling toString on a null String turns a missing argument into the text "null", not an
        // empty string; the keys match those written by AskQuestionHostFragmentArgs.toBundle.
        vendor = arguments?.getString("vendorName").toString()
        propertyId = arguments?.getString("propertyId").toString()
        partnerId = arguments?.getString("partnerId").toString()

        initializeViewModels()
        setupViews()
        setListeners()
    }

    private fun initializeViewModels() {
        // Scoped to this fragment, so the same view model and its pending call outlive a view
        // recreation.
        reviewViewModel = ViewModelProvider(this).get(ReviewViewModel::class.java)
        // Observers use viewLifecycleOwner so they are removed when the view is destroyed; the
        // emitted success value is ignored and any emission shows the dialog.
        reviewViewModel.getSuccessState().observe(viewLifecycleOwner) {
            AlertDialog.Builder(requireContext())
                .setTitle("Message")
                .setMessage("Query successfully submitted!")
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    activity?.onBackPressed()
                }.setIcon(R.drawable.ic_logo).show()
        }
        reviewViewModel.getLoadingState().observe(viewLifecycleOwner) {
            // Assumes the loading stream never emits null.
            if (it!!) this.showLoading() else this.hideLoading()
        }
        reviewViewModel.getErrorMsg().observe(viewLifecycleOwner) {
            // Only the exact message "unauthorized" sends the user to login, in a cleared new task
            // so the back stack is dropped; every other message is shown as an alert.
            if (it == "unauthorized")
                startActivity(
                    Intent(requireContext(), LoginActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            else
                showErrorAlert(getString(R.string.alert), it)
        }
    }

    /**
     * With a missing vendorName argument the heading reads "Send your query to null now".
     */
    private fun setupViews() {
        // Set up initial views
        view!!.findViewById<TextView>(R.id.descView).text = "Send your query to ${vendor} now"
    }

    private fun setListeners() {
        // Go back when the close icon is clicked
        view!!.findViewById<ImageView>(R.id.crossView).setOnClickListener {
            activity?.onBackPressed()
        }

        // Submit the question to the vendor, or ask guests to sign in first
        view!!.findViewById<TextView>(R.id.submitView).setOnClickListener {
            hideKeyboard()
            // The guest flag is read from DataStorePreferences in the view's scope, on the main
            // thread; leaving the screen cancels the read.
            viewLifecycleOwner.lifecycleScope.launch {
                val isGuest :Boolean = DataStorePreferences.getIsGuestUser()
                requireActivity().runOnUiThread {
                    if (isGuest) {
                        // Positive closes the host activity and opens login; negative leaves the
                        // dialog to dismiss itself with no other action.
                        DialogSignIn(requireContext(), object : BasicButtonClickListener {
                            override fun onPositiveButtonClick() {
                                requireActivity().finish()
                                startActivity(Intent(requireContext(), LoginActivity::class.java))
                            }

                            override fun onNegativeButtonClick() {
                            }
                        }).show()
                    } else {
                        // isNullOrEmpty does not trim, so a body of only spaces, such as "   ",
                        // passes and is submitted.
                        if (view!!.findViewById<EditText>(R.id.bodyEditText).text.isNullOrEmpty()) {
                            // Here it is the clicked submit view, captured from the outer click
                            // listener, used as the snackbar anchor.
                            Utils.showSnackBar(it, "Please enter your question.")
                        } else {
                            reviewViewModel.callQueryVendorApi(
                                QueryVendorRequest(
                                    propertyId,
                                    customerId,
                                    partnerId,
                                    view!!.findViewById<EditText>(R.id.bodyEditText).text.toString()
                                )
                            )
                        }
                    }

                }
            }
        }

        // Tapping the frame focuses the question field
        view!!.findViewById<FrameLayout>(R.id.frameLayout).setOnClickListener {
            // Focus is moved first so the keyboard opens for the question field.
            view!!.findViewById<EditText>(R.id.bodyEditText).requestFocus()
            showKeyboard()
        }
    }
}
