package com.taltanor.ui.auth

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import org.json.JSONObject
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.taltanor.R
import com.taltanor.db.DataStorePreferences
import com.taltanor.model.auth.SignUpRequest
import com.taltanor.model.auth.SocialLoginRequest
import com.taltanor.ui.base.BaseActivity
import com.taltanor.ui.main.MainActivity
import com.taltanor.ui.profile.TermsConditionsActivity
import com.taltanor.util.Utils

import kotlinx.android.synthetic.main.activity_sign_up.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Sign-up screen that registers a user either by email and password or through Google, Facebook or
 * Apple. Every path ends in an AuthViewModel call, and navigation is decided only by the observers
 * set up in initializeViewModels.
 */
class SignUpActivity : BaseActivity() {
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Request code passed to startActivityForResult for the Google chooser and matched again in
     * onActivityResult to pick out the Google result.
     */
    private var GOOGLE_SIGN_IN = 1001
    /**
     * Filled asynchronously by getFcmToken; any request sent before that task succeeds carries the
     * initial empty value.
     */
    var deviceToken: String = ""
    lateinit var authViewModel: AuthViewModel
    lateinit var view: View
    lateinit var callbackManager: CallbackManager
    /**
     * Holds the last Google account handed to googleSignUp.
     */
    var googleUserData: GoogleSignInAccount? = null
    /**
     * Set together with appleEmail by the Apple success listener on each successful Apple sign-in.
     */
    var appleId : String? = null
    var appleEmail : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up)
        // Must run first so authViewModel and its observers exist before any click handler or
        // sign-in callback can reach them.
        initializeViewModels()
        getFcmToken()
        setCheckBoxText()
        setListeners()
        signInWithGoogle()
        signInWithFacebook()
        appleLogin()
    }

    private fun signInWithFacebook() {
        // The CallbackManager is created here during onCreate because onActivityResult forwards
        // every result to it, Google results included.
        callbackManager = CallbackManager.Factory.create()
        facebookView.setOnClickListener {
            LoginManager.getInstance()
                .logInWithReadPermissions(this, listOf("email", "public_profile"))
        }
        // Clears any cached Facebook session so each button press goes through the Facebook login
        // flow again.
        LoginManager.getInstance().logOut()
        // Registered once per activity instance; results reach this callback only through
        // callbackManager in onActivityResult.
        LoginManager.getInstance().registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    // The access token and its user id are enough to build the Graph request for
                    // the profile fields.
                    getUserProfile(loginResult?.accessToken, loginResult?.accessToken?.userId)
                }

                override fun onCancel() {
                }

                override fun onError(exception: FacebookException) {
                    LoginManager.getInstance().logOut()
                    Log.e("Tag", "onError: ", exception)
                }
            })
    }

    /**
     * Requests the listed profile fields and turns them into a SocialLoginRequest. Each field
     * missing from the reply becomes an empty string, so a Facebook account without an email still
     * produces a request, with an empty email.
     */
    fun getUserProfile(token: AccessToken?, userId: String?) {
        val parameters = Bundle()
        parameters.putString("fields", "id, name, first_name, last_name, email")
        GraphRequest(token,
            "/$userId/",
            parameters,
            HttpMethod.GET,
            GraphRequest.Callback { response: GraphResponse ->
                val fb_json = response.jsonObject ?: JSONObject()
                var user_name = ""
                if (fb_json.has("name")) {
                    user_name = fb_json.getString("name")
                }
                var user_first_name = ""
                if (fb_json.has("first_name")) {
                    user_first_name = fb_json.getString("first_name")
                }
                var user_last_name = ""
                if (fb_json.has("last_name")) {
                    user_last_name = fb_json.getString("last_name")
                }
                var user_email = ""
                if (fb_json.has("email")) {
                    user_email = fb_json.getString("email")
                }
                // The constant 1 and deviceToken are passed in the same positions by the Facebook,
                // Apple and Google paths.
                authViewModel.callSocialLogin(
                    SocialLoginRequest(
                        user_email,
                        user_first_name,
                        user_last_name,
                        1,
                        deviceToken
                    )
                )
            }).executeAsync()
    }

    private fun appleLogin(){
        appleView.setOnClickListener {
            // Firebase runs the Apple web sign-in inside this activity and asks for the email and
            // name scopes.
            val providerBuilder = OAuthProvider.newBuilder("apple.com")
            providerBuilder.scopes = mutableListOf("email", "name")
            val auth = FirebaseAuth.getInstance()
            auth
                .startActivityForSignInWithProvider(this@SignUpActivity, providerBuilder.build())
                .addOnSuccessListener(
                    OnSuccessListener { authResult ->
                        Log.d("TAG", "activitySignIn:onSuccess:" + authResult.user)
                        val user = authResult.user
                        appleEmail = user?.email
                        val profile = authResult.additionalUserInfo?.profile
                        // The id comes from the provider profile's "sub" entry; if the profile or
                        // entry is absent, toString on null yields the text "null".
                        appleId = profile?.get("sub").toString()

                        // Fallback names used when Firebase gives no display name.
                        var firstName = "apple"
                        var lastName = "user"

                        if (user?.displayName.isNullOrEmpty() == false) {
                            // The display name is split on single spaces: "Ana Maria Lopez" gives
                            // first "Ana" and last "Maria", and "Ana" alone gives last "" through
                            // getOrNull.
                            firstName = user?.displayName?.split(" ")?.get(0).toString()
                            lastName = user?.displayName?.split(" ")?.getOrNull(1).orEmpty()
                        }

                        // Posts the view-model call onto the main thread from the Task listener.
                        runOnUiThread(Runnable {
                            authViewModel.callSocialLogin(
                                SocialLoginRequest(
                                    appleEmail!!,
                                    firstName,
                                    lastName,
                                    1,
                                    deviceToken
                                )
                            )

                        })
                    })
                .addOnFailureListener { e ->
                    Log.d("TAG", "activitySignIn:onFailure", e)
                }
        }


    }

    private fun signInWithGoogle() {
        googleView.setOnClickListener {
            // Options are rebuilt on every click, asking for the email and an ID token tied to the
            // configured client id.
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestIdToken(getString(R.string.client_id_google_sign_in)).build()
            mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
            val account = GoogleSignIn.getLastSignedInAccount(this)
            // A remembered account is signed out so the chooser shows again instead of silently
            // reusing it.
            if (account != null) {
                mGoogleSignInClient.signOut().addOnCompleteListener(this) {}
            }
            val signInIntent = mGoogleSignInClient.signInIntent
            startActivityForResult(signInIntent, GOOGLE_SIGN_IN)
            // The spinner stays up until onActivityResult hides it when the chooser returns.
            showLoading()
            mGoogleSignInClient.revokeAccess()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Facebook's SDK gets every result and drives the FacebookCallback registered in
        // signInWithFacebook.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GOOGLE_SIGN_IN) {
            // The spinner is hidden whether the user picked an account or cancelled; a cancel
            // arrives as a failed task.
            hideLoading()
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; the catch below
            // only logs the status code, so the screen simply stays open.
            val account = completedTask.getResult(ApiException::class.java)
            if (account != null) {
                Log.e("Google Sign in", "signUpResult: ${account.email}")
            }
            if (account != null) {
                googleSignUp(account)
            }
        } catch (e: ApiException) {
            Log.e("Google Sign in", "signUpResult:failed code=${e.statusCode}")

        }
    }

    private fun googleSignUp(account: GoogleSignInAccount) {
        // Shows the spinner before the network call; the loadingState observer hides it later.
        showLoading()
        googleUserData = account
        val email = googleUserData?.email.orEmpty()
        val firstName = googleUserData?.givenName.orEmpty()
        // Missing names or email become empty strings rather than null.
        val lastName = googleUserData?.familyName.orEmpty()
        authViewModel.callSocialLogin(
            SocialLoginRequest(
                email,
                firstName,
                lastName,
                1,
                deviceToken
            )
        )
    }

    private fun initializeViewModels() {
        authViewModel =
            ViewModelProvider(this).get(
            AuthViewModel::class.java
        )
        // Mirrors the view model's loading flag onto the shared spinner from BaseActivity.
        authViewModel.loadingState.observe(this) { loading ->
            if (!loading) {
                hideLoading()
            } else {
                showLoading()
            }
        }

        // A successful email sign-up goes to phone verification and closes this screen, so back
        // does not return here.
        authViewModel.successState.observe(this) { isSuccess ->
            if (isSuccess) {
                openPhoneVerificationActivity()
                finish()
            }
        }

        // true sends the user to the main screen after marking them as not a guest; false sends
        // them to phone verification. Both branches finish this activity.
        authViewModel.verifiedState.observe(this) {
            if (it) {
                // The preference writes are launched on IO without waiting, so the next activity
                // may start before they complete.
                CoroutineScope(Dispatchers.IO).launch {
                    DataStorePreferences.setIsGuestUser(false)
                    DataStorePreferences.setFirebaseKey("jhnsdhj")
                }
                startActivity(Intent(this@SignUpActivity, MainActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this@SignUpActivity, PhoneVerificationActivity::class.java))
                finish()
            }
        }

        // Each error message from the view model is shown in an alert dialog under the alert
        // title.
        authViewModel.errorMsg.observe(this) { message ->
            showErrorAlert(getString(R.string.alert), message)
        }
    }


    private fun setListeners() {
        // Checks run in order and stop at the first failure, which is shown as a snackbar; only a
        // fully valid form reaches callSignUp.
        signUpView.setOnClickListener {
            if (firstNameEditText.text.isNullOrEmpty()) {
                Utils.showSnackBar(it, getString(R.string.first_name_alert))
            } else if (lastNameEditText.text.isNullOrEmpty()) {
                Utils.showSnackBar(it, getString(R.string.last_name_alert))
            } else if (emailEditText.text.isNullOrEmpty()) {
                Utils.showSnackBar(it, getString(R.string.email_alert))
            } else if (!getEmailPattern().matches(emailEditText.text.toString().trim())) {
                Utils.showSnackBar(it, getString(R.string.valid_email_alert))
            } else if (passwordEditText.text.isNullOrEmpty()) {
                Utils.showSnackBar(it, getString(R.string.enter_password_alert))
            } else if (passwordEditText.text.length < 6) {
                Utils.showSnackBar(it, getString(R.string.minimum_characters_password))
            } else if (confirmPasswordEditText.text.isNullOrEmpty()) {
                Utils.showSnackBar(it, getString(R.string.confirm_password_alert))
            } else if (passwordEditText.text.trim().toString() != confirmPasswordEditText.text.trim().toString()) {
                Utils.showSnackBar(it, getString(R.string.passwords_do_not_match))
            } else if (!conditionsCheckBox.isChecked) {
                Utils.showSnackBar(it, getString(R.string.terms_conditions_alert))
            } else {
                // The request carries the raw field text, untrimmed.
                authViewModel.callSignUp(
                    SignUpRequest(
                        firstNameEditText.text.toString(),
                        lastNameEditText.text.toString(),
                        emailEditText.text.toString(),
                        passwordEditText.text.toString(),
                        confirmPasswordEditText.text.toString(),
                        deviceToken
                    )
                )
            }
        }
        // Guest entry: marks the user as a guest and opens the main screen without finishing this
        // one, so back returns here.
        skipForNow.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                DataStorePreferences.setIsGuestUser(true)
            }
            startActivity(Intent(this@SignUpActivity, MainActivity::class.java))
        }
    }


    private fun openPhoneVerificationActivity() {
        // The guest flag is cleared asynchronously, in the same way as the verifiedState branch.
        CoroutineScope(Dispatchers.IO).launch {
            DataStorePreferences.setIsGuestUser(false)
        }
        startActivity(
            Intent(this@SignUpActivity, PhoneVerificationActivity::class.java)
        )
    }


    /** Makes the terms part of the [conditionsCheckBox] text open the terms screen.*/
    private fun setCheckBoxText() {
        val string = SpannableString(getString(R.string.i_accept_terms_and_conditions))
        val termsConditionsClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The checkbox state is read when the span is tapped; if it was unchecked, the
                // terms screen opens 500 ms later on the main thread.
                if (!conditionsCheckBox.isChecked) {
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(500)
                        startActivity(
                            Intent(
                                this@SignUpActivity,
                                TermsConditionsActivity::class.java
                            )
                        )
                    }
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the link colour but removes the default underline.
                ds.isUnderlineText = false
            }
        }
        // Colours every character from index 9 to the end of the text.
        string.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.pink_main
                )
            ), 9, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The clickable span covers the same index 9 to end range as the colour span, so only that
        // part opens the terms screen.
        string.setSpan(
            termsConditionsClick,
            9,
            string.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        conditionsCheckBox.text = string
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        conditionsCheckBox.movementMethod = LinkMovementMethod.getInstance()
        // Stops the tapped link from drawing a highlight box.
        conditionsCheckBox.highlightColor = Color.TRANSPARENT
    }


    private fun getFcmToken() {
        // The token arrives asynchronously; a failed task leaves deviceToken unchanged.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                deviceToken = task.result.toString()
            }
        }
    }

    /**
     * Takes a View so it matches the click-handler signature, then behaves like the system back
     * action.
     */
    fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    /**
     * Opens the login screen without finishing this one, so back returns to sign-up.
     */
    fun openLoginActivity(view: View) {
        startActivity(
            Intent(this, LoginActivity::class.java)
        )
    }
}
