/*
 * Runs the login screen: email and password sign-in plus Google, Facebook and Apple sign-in, and
 * every path ends in a call on AuthViewModel. onCreate clears stored user data, starts an
 * asynchronous fetch of the FCM token into deviceToken, wires the view model observers and then
 * attaches a click listener for each provider. Each social path signs in with its provider first,
 * builds a SocialLoginRequest from the returned profile and passes it to callSocialLogin. The
 * email path checks the fields and then calls callSignIn. The view model's verifiedState then
 * sends the user to MainActivity or PhoneVerificationActivity, while loadingState and errorMsg
 * drive the spinner and the alerts.
 */
package com.taltanor.ui.auth

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.taltanor.R
import com.taltanor.db.DataStorePreferences
import com.taltanor.model.auth.SignInRequest
import com.taltanor.model.auth.SocialLoginRequest
import com.taltanor.ui.base.BaseActivity
import com.taltanor.ui.main.MainActivity
import com.taltanor.util.Utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays

import kotlinx.android.synthetic.main.activity_login.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

class LoginActivity : BaseActivity() {

    /**
     * Created in signInWithFacebook during onCreate. It must exist before any activity result
     * arrives, because onActivityResult passes every result to it.
     */
    lateinit var callbackManager: CallbackManager
    lateinit var authViewModel: AuthViewModel
    // Configure Google Sign In
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Request code that onActivityResult uses to tell the Google sign-in result apart from other
     * results.
     */
    private var GOOGLE_SIGN_IN = 1001
    var googleUserData: GoogleSignInAccount? = null
    var appleEmail:String? = null
    var appleId:String? = null
    /**
     * Filled only when the FCM token task in updateFcmToken succeeds. Any request built before
     * then carries the initial value.
     */
    var deviceToken = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // The clear is launched on the IO dispatcher and not awaited, so it runs alongside the
        // rest of onCreate.
        clearUserDb()
        updateFcmToken()
        initializeViewModels()
        setupListeners()
        signInWithGoogle()
        signInWithFacebook()
        appleLogin()
    }

    /**
     * Looks up each signing certificate of the app, hashes it with the JCA "SHA" digest (SHA-1)
     * and logs it Base64-encoded. Flag 0 is Base64.DEFAULT.
     */
    fun printHashKey(context: Context) {
        try {
            val info = context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            for (signature in info.signatures) {
                val md = MessageDigest
                    .getInstance("SHA")
                md.update(signature.toByteArray())
                val hashKey =  String(Base64.encode(md.digest(), 0))
                Log.d("My key", "printHashKey() Hash Key: $hashKey")
            }
        } catch (e: NoSuchAlgorithmException) {
            // Both catch branches only log, so a failure never interrupts the caller.
            Log.d("error", "printHashKey()", e)
        } catch (e: Exception) {
            Log.d("error", "printHashKey()", e)
        }
    }

    private fun clearUserDb() {
        // Fire-and-forget scope that is not tied to the activity lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            DataStorePreferences.clearAllData()
        }
    }
    /**
     * Exchanges the Facebook token for a Firebase credential. On success it sends the Firebase
     * user's email and display name to callSocialLogin, and the display name fills both first_name
     * and last_name. On failure it only shows a toast.
     */
    private fun handleFacebookAccessToken(token: AccessToken) {
        val auth: FirebaseAuth = FirebaseAuth.getInstance()
        val credential = FacebookAuthProvider.getCredential(token.token)
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    val user = auth.currentUser
                    authViewModel.callSocialLogin(
                        SocialLoginRequest(
                            email = user?.email!!,
                            first_name = user.displayName!!,
                            last_name = user.displayName!!,
                            status = 1,
                            device_token = deviceToken
                        )
                    )

                } else {
                    // If sign in fails, display a message to the user.
                    Toast.makeText(
                        baseContext, "Authentication failed.",
                        Toast.LENGTH_SHORT
                    ).show()

                }
            }
    }

    /**
     * The click starts Facebook login with read permissions for email and public_profile. The
     * callback below receives the result once callbackManager is handed the activity result.
     */
    private fun signInWithFacebook() {
        callbackManager = CallbackManager.Factory.create()
        facebookView.setOnClickListener(View.OnClickListener {
            LoginManager.getInstance()
                .logInWithReadPermissions(
                    this,
                    Arrays.asList("email", "public_profile")
                )

        })
        // Logging out at setup clears any cached Facebook session, so each tap goes through the
        // login dialog again.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().registerCallback(callbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // Passes the new token and the Facebook user id on to the Graph profile lookup.
                getUserProfile(loginResult?.accessToken, loginResult?.accessToken?.userId)
            }

            override fun onCancel() {

            }

            // Drops any current token so that the next attempt starts without a stale session.
            override fun onError(exception: FacebookException) {
                if (AccessToken.getCurrentAccessToken() != null) {
                    LoginManager.getInstance().logOut()
                }
                Log.e("Tag", "onError: ", exception)
            }
        })
    }

    /**
     * Requests the listed fields for /{userId}/ from the Graph API and builds the social login
     * request inside the async callback. A null response body becomes an empty JSONObject. Any
     * field that is absent stays an empty string, so a response of {"first_name":"Ana"} sends
     * first_name "Ana" with empty last_name and email.
     */
    fun getUserProfile(
        token: AccessToken?,
        userId: String?
    ) {
        val parameters = Bundle()
        parameters.putString(
            "fields",
            "id, name," +
                    " first_name, last_name, email"
        ) // Par√°metros que pedimos a facebook
        GraphRequest(
            token,
            "/$userId/",
            parameters,
            HttpMethod.GET,
            GraphRequest.Callback { response ->
                val jsonObject: JSONObject = response.jsonObject ?: JSONObject()
                var first_name = ""
                var last_name = ""
                var email = ""
                if (jsonObject.has("name")) {
                    val name: String = jsonObject.getString("name")
                }
                if (jsonObject.has("first_name")) {
                    first_name = jsonObject.getString("first_name")
                }
                if (jsonObject.has("last_name")) {
                    last_name = jsonObject.getString("last_name")
                }
                if (jsonObject.has("email")) {
                    email = jsonObject.getString("email")
                }
                authViewModel.callSocialLogin(
                    SocialLoginRequest(
                        email = email,
                        first_name = first_name,
                        last_name = last_name,
                        status = 1,
                        device_token = deviceToken
                    )
                )
            }).executeAsync()
    }

    /**
     * Each tap starts the Firebase OAuth flow for the "apple.com" provider, asking for the email
     * and name scopes.
     */
    private fun appleLogin() {
        appleView.setOnClickListener {
            val provider = OAuthProvider.newBuilder("apple.com")
            provider.setScopes(arrayOf("email", "name").toMutableList())
            val auth = FirebaseAuth.getInstance()

            auth.startActivityForSignInWithProvider(
                this@LoginActivity, provider.build()
            )
                .addOnSuccessListener { authResult ->
                    Log.d("TAG", "activitySignIn:onSuccess:${authResult.user}")
                    appleEmail = authResult.user?.email
                    // Reads the "sub" entry of the provider profile. If it is null, Kotlin's
                    // toString stores the text "null".
                    appleId = authResult.additionalUserInfo?.profile?.get("sub").toString()
                    var firstName = "apple"
                    var lastName = "user"
                    // The defaults "apple"/"user" are kept when there is no display name.
                    // Otherwise the name is split on spaces: "A B C" gives first "A" and last "B",
                    // and a single word gives an empty last name.
                    if (!authResult.user?.displayName.isNullOrEmpty()) {
                        firstName = authResult.user?.displayName?.split(" ")?.get(0).toString()
                        lastName = authResult.user?.displayName?.split(" ")?.getOrNull(1).orEmpty()
                    }
                    // Posts the view model call to the main thread.
                    runOnUiThread {
                        authViewModel.callSocialLogin(
                            SocialLoginRequest(
                                email = appleEmail!!,
                                first_name = firstName,
                                last_name = lastName,
                                status = 1,
                                device_token = deviceToken
                            )
                        )
                    }
                }
                .addOnFailureListener { e ->
                    Log.d("TAG", "activitySignIn:onFailure", e)
                }
        }
    }

    /**
     * Each tap rebuilds the sign-in options, asking for the email and an ID token tied to the
     * client id resource. It signs out any account that was signed in before, then launches the
     * Google sign-in intent with GOOGLE_SIGN_IN.
     */
    private fun signInWithGoogle() {
        googleView.setOnClickListener {
            // Configure Google Sign In

            val gso =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken(getString(R.string.client_id_google_sign_in))
                    .build()
            mGoogleSignInClient = GoogleSignIn.getClient(this, gso)

            val account = GoogleSignIn.getLastSignedInAccount(this)
            if (account != null) {
                mGoogleSignInClient.signOut().addOnCompleteListener(this) {
                }
            }
            val signInIntent: Intent = mGoogleSignInClient.signInIntent
            startActivityForResult(signInIntent, GOOGLE_SIGN_IN)
            // The spinner stays on until onActivityResult hides it.
            showLoading()
            mGoogleSignInClient.revokeAccess()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the Facebook callback manager first, and that manager picks out its
        // own request codes.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GOOGLE_SIGN_IN) {
            // Hides the spinner shown when the Google sign-in intent was launched.
            hideLoading()
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)

        }
    }

    /**
     * getResult throws ApiException when the sign-in failed, so only a successful account reaches
     * googleSignUp. A failure only logs its status code.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount?>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            account?.let { Log.e("Google Sign in", "signUpResult: ${it.email}") }
            account?.let { googleSignUp(it) }
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.e("Google Sign in", "signUpResult:failed code=" + e.statusCode)
        }
    }

    /**
     * Null Google profile fields become empty strings. The positional 1 and deviceToken fill
     * status and device_token, as in the named calls elsewhere.
     */
    private fun googleSignUp(acct: GoogleSignInAccount) {
        showLoading()
        googleUserData = acct
        authViewModel.callSocialLogin(
            SocialLoginRequest(
                email = googleUserData?.email.orEmpty(),
                first_name = googleUserData?.givenName.orEmpty(),
                last_name = googleUserData?.familyName.orEmpty(),
                1, deviceToken
            )
        )
    }

    /**
     *Helper Function - Function to inialize View Models**/
    private fun initializeViewModels() {
        // The observers are bound to this activity's lifecycle, so they stop when it is destroyed.
        authViewModel = ViewModelProvider(this).get(AuthViewModel::class.java)
        // true shows the spinner and false hides it.
        authViewModel.loadingState.observe(this) {
            if (!it)
                hideLoading()
            else
                showLoading()
        }
        // true marks the user as a non-guest, stores the Firebase key and opens MainActivity.
        // false opens PhoneVerificationActivity. Both branches finish this screen.
        authViewModel.verifiedState.observe(this) {
            if (it) {
                CoroutineScope(Dispatchers.IO).launch {
                    DataStorePreferences.setIsGuestUser(false)
                    DataStorePreferences.setFirebaseKey("jhnsdhj")
                    startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                    finish()
                }
            } else {
                startActivity(Intent(this, PhoneVerificationActivity::class.java))
                finish()
            }
        }
        // Each error message from the view model appears in an alert titled with R.string.alert.
        authViewModel.errorMsg.observe(this) {
            showErrorAlert(getString(R.string.alert), it)
        }
    }

    /**
     *Helper Function - Function to setup user interaction listeners**/
    private fun setupListeners() {
        // Stores the guest flag on IO without waiting and opens MainActivity without finishing, so
        // this screen stays on the back stack.
        skipForNow.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                DataStorePreferences.setIsGuestUser(true)
            }
            startActivity(Intent(this, MainActivity::class.java))
        }
        loginView.setOnClickListener {
            hideKeyboard()
            // The checks run in order and the first failure shows its snackbar: empty email, then
            // the trimmed email against getEmailPattern, then empty password, then a password
            // shorter than 6. For example, a valid email with password "abc" shows the
            // minimum-characters message.
            if (emailEditText.text.isNullOrEmpty()) {
                Utils.showSnackBar(it, getString(R.string.email_alert))
            } else if (!getEmailPattern().matches(emailEditText.text.toString().trim())) {
                Utils.showSnackBar(it, getString(R.string.valid_email_alert))
            } else if (passwordEditText.text.isNullOrEmpty()) {
                Utils.showSnackBar(it, getString(R.string.enter_password_alert))
            } else if (passwordEditText.text.length < 6) {
                Utils.showSnackBar(it, getString(R.string.minimum_characters_password))
            } else {
                authViewModel.callSignIn(
                    request =
                    SignInRequest(
                        email = emailEditText.text.toString(),
                        password = passwordEditText.text.toString(),
                        device_token = deviceToken
                    )
                )
            }
        }
    }

    /**
     *Click Handler -  Opening signUp activity**/
    fun openSignUpActivity(view: View) {
        // Opens sign-up on top of this screen without finishing it.
        startActivity(Intent(this, SignUpActivity::class.java))
    }

    /**
     *Click Handler -  Opening forgetPassword activity**/
    fun openForgetPasswordActivity(view: View) {
        val intent = Intent(this, ForgetPasswordActivity::class.java)
        // Setting the flags to 0 clears any launch flags on the intent.
        intent.flags = 0
        startActivity(intent)
    }
    /**
     *Click Handler -  Used to close activity on click of back button**/
    fun onBackButtonClick(view: View) {
        // Uses the activity's normal back behaviour.
        onBackPressed()
    }
    /**
     * Asynchronous token fetch. A failed task leaves deviceToken unchanged.
     */
    private fun updateFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                deviceToken = task.result.toString()

            }
        }
    }

}
