/*
 * Runs the profile screen: it shows the stored user's name and avatar, switches to a guest layout
 * when the stored guest flag is true, and wires taps to navigation actions or sign-out.
 * onViewCreated runs the setup steps in a fixed order. The two stored reads run as view-scoped
 * coroutines and update the views only when they finish, so the listeners are already wired before
 * any data arrives. Sign-out goes through AuthViewModel, whose success LiveData clears stored data
 * and returns to login. onResume reloads the profile when the shared Data.IS_PROFILE_UPDATED flag
 * has been set.
 */
package com.taltanor.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.facebook.login.LoginManager
import com.taltanor.R
import com.taltanor.db.DataStorePreferences
import com.taltanor.model.auth.User
import com.taltanor.ui.auth.AuthViewModel
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.base.BaseFragment
import com.taltanor.ui.main.MainActivity
import com.taltanor.ui.main.MainViewModel
import com.taltanor.util.Data
import com.taltanor.util.Utils
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileFragment: BaseFragment() {
    lateinit var authViewModel: AuthViewModel
    lateinit var profilePictureUpdateViewModel: MainViewModel
    /**
     * Set only by decideUserFlow. When true, the sign-out view opens login directly; when false,
     * it asks AuthViewModel to sign out.
     */
    private var isGuest = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        decideUserFlow()
        setDataFromDb()
        // Sets the lateinit view models that the sign-out listener and onResume read; both use
        // them only after this call has run.
        initializeViewModels()
        setClickListeners()
        setCurrentYear()
    }

    private fun decideUserFlow() {
        // isGuest stays false until this read finishes, so an early sign-out tap goes the
        // signed-in route. The read is tied to the view, so it ends when the view goes.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only an explicit true switches to the guest layout; false or null keeps the
            // signed-in layout.
            if (DataStorePreferences.getIsGuestUser() == true) {
                requireActivity().apply {
                    runOnUiThread {
                        setUpGuestUI()
                        isGuest = true
                    }
                }
            }
        }
    }

    private fun setUpGuestUI() {
        requireView().apply {
            // Hides the guestGroup views and relabels sign-out as a login entry, which matches the
            // isGuest branch of the sign-out listener.
            findViewById<Group>(R.id.guestGroup).visibility = View.GONE
            findViewById<TextView>(R.id.userNameView).text = "Guest User"
            findViewById<TextView>(R.id.signOutView).text = "Login"
        }
    }

    private fun setDataFromDb() {
        var user: User? = null
        viewLifecycleOwner.lifecycleScope.launch {
            user = DataStorePreferences.getUser()
            requireActivity().runOnUiThread {
                // If getUser returns null, nothing is updated, and the layout's own text and image
                // stay in place.
                user?.let { user ->
                    requireView().apply {
                        findViewById<TextView>(R.id.userNameView).apply {
                            // Each name part is capitalized on its own, so "ann" and "lee" show as
                            // "Ann Lee".
                            text = "${user.first_name?.capitalize()} ${user.last_name?.capitalize()}"
                        }
                        // The avatar path is appended to a fixed base; the placeholder shows while
                        // the image loads.
                        Glide.with(requireContext())
                            .load("https://camps.example/" + user.avatar)
                            .placeholder(R.drawable.ic_profile_placeholder)
                            .into(findViewById<ImageView>(R.id.userImageView))
                    }
                }
            }
        }
    }

    private fun initializeViewModels() {
        authViewModel = ViewModelProvider(this).get(AuthViewModel::class.java)
        profilePictureUpdateViewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        authViewModel.successState.observe(viewLifecycleOwner, { isSuccess ->
            if (isSuccess) {
                // This scope is not tied to the fragment, so the clearing keeps running after
                // finish(); the login screen is opened without waiting for it to complete.
                CoroutineScope(Dispatchers.IO).launch { DataStorePreferences.clearAllData() }
                moveToLoginScreen()
                // Also ends the Facebook login session, so the next login starts fresh there.
                LoginManager.getInstance().logOut()
                hideLoading()
            }
        })
        authViewModel.errorMsg.observe(viewLifecycleOwner, { errorMessage ->
            if (errorMessage == "unauthorized") {
                startActivity(
                    Intent(requireContext(), LoginActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )
            } else {
                showErrorAlert(getString(R.string.alert), errorMessage)
            }
        })
    }

    private fun setClickListeners() {
        requireView().apply {
            findViewById<CircleImageView>(R.id.userImageView).setOnClickListener { openEditProfileActivity() }
            findViewById<TextView>(R.id.userNameView).setOnClickListener { openEditProfileActivity() }
            findViewById<TextView>(R.id.termsView).setOnClickListener { startActivity(Intent(requireContext(), TermsConditionsActivity::class.java)) }
            findViewById<TextView>(R.id.contactAdminView).setOnClickListener { findViewById<View>(R.id.root).findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToContactAdminActivity()) }
            findViewById<TextView>(R.id.resetPasswordView).setOnClickListener { findViewById<View>(R.id.root).findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToChangePasswordActivity()) }
            findViewById<TextView>(R.id.notificationView).setOnClickListener { findViewById<View>(R.id.root).findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToNotificationsActivity()) }
            // Uses the fragment's own NavController rather than looking one up from the root view
            // as the other listeners do.
            findViewById<TextView>(R.id.paymentMethodView).setOnClickListener { this@ProfileFragment.findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToPaymentMethodActivity()) }
            findViewById<TextView>(R.id.transactionHistoryView).setOnClickListener { findViewById<View>(R.id.root).findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToTransactionHistoryActivity()) }
            findViewById<TextView>(R.id.signOutView).setOnClickListener { if (isGuest) {
                moveToLoginScreen()} else authViewModel.callSignOut()}
        }
    }

    private fun openEditProfileActivity() {
        requireView().findViewById<View>(R.id.root).findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToEditProfileActivity())
    }

    private fun signOut() {

    }

    private fun moveToLoginScreen() {
        // The current activity is finished after login starts, so back does not return to the
        // profile.
        Utils.gotoLoginActivityWithEmptyBackstack(requireContext())
        requireActivity().finish()
    }

    override fun onResume() {
        super.onResume()
        // The flag is shared and is reset below, so each profile update triggers one refresh. That
        // refresh posts to updatePicture, rereads the user and reloads the bottom-navigation icon.
        if (Data.IS_PROFILE_UPDATED) {
            profilePictureUpdateViewModel.updatePicture.postValue(true)
            setDataFromDb()
            (activity as? MainActivity)?.loadProfileIconBottomNavigation()
            Data.IS_PROFILE_UPDATED = false
        }

    }

    private fun setCurrentYear(){
        Calendar.getInstance().apply {
            val year = this.get(Calendar.YEAR)
            requireView().findViewById<TextView>(R.id.tvCopyWrite).text = "$year " +
                    resources.getString(R.string.c_2021_by_your_aussie_camp)
        }
    }
}
