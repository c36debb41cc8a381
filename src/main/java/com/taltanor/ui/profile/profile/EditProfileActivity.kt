/*
 * Lets the user edit their profile: the fields are first filled from the locally stored user, then
 * overwritten when the view model's profile fetch publishes user data. The ProfileViewModel
 * LiveData drive the loading indicator and the error alerts, and on success they set a shared flag
 * and close the screen. Tapping the avatar requests storage read permission where needed and opens
 * the image picker. onActivityResult then previews the picked image and compresses it in a
 * background job. Save checks that the name and phone fields are not empty, waits for that job,
 * then sends the texts and the compressed file, if any, in one update request.
 */
package com.taltanor.ui.profile.profile

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast

import androidx.core.content.PermissionChecker
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.taltanor.R
import com.taltanor.db.DataStorePreferences
import com.taltanor.model.auth.User
import com.taltanor.model.profiling.UpdateProfileRequest
import com.taltanor.ui.base.BaseActivity
import com.taltanor.ui.profile.ProfileViewModel
import com.taltanor.ui.profile.changePassword.ChangePasswordActivity
import com.taltanor.util.Data
import com.taltanor.util.Utils

import id.zelory.compressor.Compressor

import java.io.File

import kotlinx.android.synthetic.main.activity_edit_profile.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EditProfileActivity : BaseActivity() {

    private lateinit var profileViewModel: ProfileViewModel
    /**
     * Stays null until a picked image's compression finishes, so a save without a new pick sends
     * null for the image.
     */
    private var imageFile: File? = null
    /**
     * Holds the most recent compression; joining a null or finished job returns at once, so Save
     * only waits while compression is still running.
     */
    private var compressJob: Job? = null
    /**
     * Seeds the header name label; each keystroke replaces it, including the setText calls made
     * when data loads, because those run after the watchers are attached.
     */
    private var firstName: String = "John"
    private var lastName: String = "Doe"
    /**
     * Request code that onRequestPermissionsResult matches to recognise this screen's storage
     * permission request.
     */
    private val PERMISSION_CODE = 1001


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)

        // Local data is shown first; the observers are registered before callGetProfile starts the
        // fetch, so the fetched user then replaces these values.
        setDataFromDB()

        initializeViewModels()
        profileViewModel.callGetProfile()
        setClickListeners()
    }

    /**
     * Reads the stored user on the IO dispatcher, then switches to the UI thread, because views
     * may only be touched there.
     */
    private fun setDataFromDB() {
        var user: User?
        CoroutineScope(Dispatchers.IO).launch {
            user = DataStorePreferences.getUser()
            runOnUiThread {
                if (user != null) {
                    // A stored first name equal to "apple" (or a last name equal to "user") leaves
                    // that field empty; other names are shown capitalized, for example "ann" as
                    // "Ann".
                    if(user?.first_name !="apple")
                        firstNameEditText.setText(user?.first_name?.capitalize())
                    if(user?.last_name !="user")
                        lastNameEditText.setText(user?.last_name?.capitalize())
                    phoneEditText.setText(user?.mobile.toString())
                    emailEditText.setText(user?.email)

                    Glide.with(this@EditProfileActivity)
                        .load("https://campsite-app.example/${user?.avatar}")
                        .placeholder(R.drawable.ic_profile_placeholder)
                        .into(userImageView)
                }
            }
        }
    }

    private fun initializeViewModels() {
        profileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)

        // true shows the loading indicator and false hides it.
        profileViewModel.getLoadingState().observe(this, {
            if (!it) {
                hideLoading()
            } else {
                showLoading()
            }
        })

        // A false value is ignored; true sets Data.IS_PROFILE_UPDATED before the activity
        // finishes.
        profileViewModel.getSuccessState().observe(this, {
            if (it) {
                Data.IS_PROFILE_UPDATED = true
                finish()
            }

        })

        profileViewModel.getErrorMsg().observe(this, {
            showErrorAlert(getString(R.string.alert), it)
        })

        // Server data overwrites the locally loaded fields as it is, with no capitalization and no
        // "apple"/"user" filtering.
        profileViewModel.getUserData().observe(this, {
           firstNameEditText.setText(it?.first_name)
            lastNameEditText.setText(it?.last_name)
            phoneEditText.setText(it?.mobile.toString())
            emailEditText.setText(it?.email)

            Glide.with(this)
                .load("https://campsite-app.example/${it?.avatar}")
                .placeholder(R.drawable.ic_profile_placeholder)
                .error(R.drawable.ic_profile_placeholder)
                .into(userImageView)
        })
    }

    private fun setClickListeners() {
        back_view.setOnClickListener {
            onBackPressed()
        }

        // Checks run in order and only the first failure is shown; email is neither checked nor
        // sent.
        saveChangesView.setOnClickListener {

            // check validations
            if (firstNameEditText.text.isNullOrEmpty())
                Utils.showSnackBar(it, getString(R.string.first_name_alert))
            else if (lastNameEditText.text.isNullOrEmpty())
                Utils.showSnackBar(it, getString(R.string.last_name_alert))
            else if (phoneEditText.text.isNullOrEmpty())
                Utils.showSnackBar(it, getString(R.string.phone_alert))
            else {
                // execute API to update profile, once a picked image's compression has finished
                lifecycleScope.launch {
                    // Waits without blocking the UI so that imageFile holds the compressed file,
                    // not a stale or null value, when the request is built.
                    compressJob?.join()
                    profileViewModel.callUpdateProfile(
                        UpdateProfileRequest(
                        firstNameEditText.text.toString(),
                        lastNameEditText.text.toString(),
                        phoneEditText.text.toString(),imageFile
                    ))
                }
            }
        }

        resetPasswordView.setOnClickListener {
            startActivity(Intent(this, ChangePasswordActivity::class.java))
        }

        // Only onTextChanged does any work; the other two callbacks are required by the interface.
        firstNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                firstName = s.toString()
                updateUserNameView()
            }

        })

        lastNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                lastName = s.toString()
                updateUserNameView()
            }

        })

        userImageView.setOnClickListener {
            setupPermissions()
        }
    }

    /**
     * Below API 23, permissions are granted at install time, so the picker opens directly.
     */
    private fun setupPermissions() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (PermissionChecker.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_DENIED){
                    //permission denied
                    val permissions = arrayOf<String>(android.Manifest.permission.READ_EXTERNAL_STORAGE);
                    //show popup to request runtime permission
                    requestPermissions(permissions, PERMISSION_CODE)
                }
                else {
                    //permission already granted
                    showImagePickerDialog()
                }

        }
        else {
            showImagePickerDialog()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when(requestCode) {
            PERMISSION_CODE -> {
                // grantResults can be empty when the request is interrupted, so an empty array
                // counts as denied.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //permission from popup granted
                    showImagePickerDialog()
                }
                else {
                    //permission from popup denied
                    Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * The picker's result comes back through onActivityResult.
     */
    private fun showImagePickerDialog() {
        ImagePicker.with(this)
            .start()
    }


    private fun updateUserNameView() {
        // For example, "Ann" and an empty last name give "Ann " with a trailing space.
        userNameTextView.text = "$firstName $lastName"
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled pick leaves both the preview and imageFile unchanged.
        if (resultCode == Activity.RESULT_OK) {

            // The URI is only used for the on-screen preview; the file that is uploaded comes from
            // the compression step below.
            val uri = data?.data
            //Load Image
            Glide.with(this)
                .load(uri)
                .placeholder(R.drawable.ic_profile_placeholder)
                .error(R.drawable.ic_profile_placeholder)
                .into(userImageView)

            // compress the picked image off the main thread
            compressJob = CoroutineScope(Dispatchers.IO).launch {
                // Compression runs off the main thread and assigns imageFile only when it
                // finishes; a Save waits for it.
                imageFile = Compressor.compress(this@EditProfileActivity, ImagePicker.getFile(data)!!)
            }

        }
    }
}
