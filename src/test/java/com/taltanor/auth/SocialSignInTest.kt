/*
 * Drives social sign-in through the login and sign-up screens under Robolectric and checks which
 * screen each one opens next. Google and Facebook results go back to the activity through
 * receiveResult on the intent it started, built the way each SDK reads them. The Apple path is
 * primed through OAuthProvider before the tap, because no result intent comes back. FacebookGraph
 * answers the https profile request the Facebook SDK makes, so the token a test builds leads to a
 * profile the test chose. Each test starts from Harness.freshInstall, and the screen it asserts is
 * the next intent Harness.nextStarted returns.
 */
package com.taltanor.auth

import android.app.Activity
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.OAuthProvider
import com.taltanor.Harness
import com.taltanor.R
import com.taltanor.db.DataStorePreferences
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.auth.PhoneVerificationActivity
import com.taltanor.ui.auth.SignUpActivity
import com.taltanor.ui.main.MainActivity
import com.taltanor.util.PassingData
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.net.URLStreamHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Facebook's Graph API as the test answers it: the profile a test gives for an access token.
 * Installed once per test JVM as the https handler for graph.facebook.com; other hosts go on as usual.
 */
object FacebookGraph {
    /**
     * Profile JSON keyed by access token; answering the same token again replaces its profile.
     */
    private val profiles = HashMap<String, String>()

    fun answer(token: String, profileJson: String) {
        // Reading the lazy value is what installs the handler factory; the JVM accepts such a
        // factory only once, and lazy runs it a single time however many tests call answer.
        install
        profiles[token] = profileJson
    }

    private val install by lazy {
        // This URL is created before the factory is set, so it keeps the JDK's own https handler.
        // URL(context, spec) below reuses the context's handler when the protocols match, so other
        // hosts still open normal connections.
        val https = URL("https://localhost/")
        // Returning null for any protocol other than https leaves those protocols to their default
        // handlers.
        URL.setURLStreamHandlerFactory { protocol ->
            if (protocol != "https") null else object : URLStreamHandler() {
                override fun openConnection(u: URL) =
                    if (u.host == "graph.facebook.com") Answer(u) else URL(https, u.toString()).openConnection()
            }
        }
    }

    private class Answer(u: URL) : HttpURLConnection(u) {
        /**
         * Finds the access_token parameter in the query, URL-decodes it and looks up its profile;
         * a missing parameter or an unknown token leaves the body null.
         */
        private val body = u.query.orEmpty().split("&").find { it.startsWith("access_token=") }
            ?.let { profiles[URLDecoder.decode(it.substringAfter("="), "UTF-8")] }
        override fun connect() {}
        override fun disconnect() {}
        override fun usingProxy() = false
        /**
         * A null body answers 400, so reading the input throws as HttpURLConnection does for error
         * codes, and the error stream carries a Graph-style invalid-token error.
         */
        override fun getResponseCode() = if (body != null) 200 else 400
        /**
         * Accepts anything written to the request and drops it.
         */
        override fun getOutputStream() = java.io.ByteArrayOutputStream()
        override fun getInputStream() = (body ?: throw java.io.IOException("400")).byteInputStream()
        override fun getErrorStream() = """{"error":{"message":"Invalid OAuth access token.","code":190}}""".byteInputStream()
    }
}

/** J8: social sign-in hands the account the user picked to POST social-login. */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {
    /** Google: the sign-in activity's result carries the account, as play-services-auth reads it. */
    @Test
    fun googleSignInReachesMain() {
        Harness.freshInstall()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.tap(R.id.googleView)
        val picker = Harness.nextStarted()
        // The account carries the e-mail that the stored user is checked against at the end.
        val account = GoogleSignInAccount.zaa("g-5", null, "ella.stone@campers.example", "Ella Stone",
            "Ella", "Stone", null, 0L, "g-5", HashSet())
        // The picker intent from nextStarted is answered with the extras the Google sign-in result
        // is read from.
        shadowOf(login).receiveResult(picker, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        assertEquals(MainActivity::class.java.name, Harness.nextStarted().component!!.className)
        // The user is stored after MainActivity has already started, so this polls instead of
        // checking once.
        Harness.waitUntil { stored { DataStorePreferences.getUser() }?.email == "ella.stone@campers.example" }
    }

    /** Facebook: LoginManager gets the token from FacebookActivity's result, then the Graph profile. */
    @Test
    fun facebookSignInCreatesTheAccount() {
        Harness.freshInstall()
        val email = newEmail()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.tap(R.id.facebookView)
        val dialog = Harness.nextStarted()
        // The login dialog's intent carries the LoginClient.Request; the token and result below
        // are built from it, so their application id and permissions match the request.
        val request = dialog.getBundleExtra("com.facebook.LoginFragment:Request")!!
            .getParcelable<LoginClient.Request>("request")!!
        // Registered before the result is delivered, because the SDK asks the Graph API for the
        // profile with this token right after it gets the token.
        FacebookGraph.answer("fb-token-$email", """{"id":"7001","first_name":"Ivy","last_name":"Lane","email":"$email"}""")
        val token = AccessToken("fb-token-$email", request.applicationId, "7001", request.permissions,
            null, null, AccessTokenSource.WEB_VIEW, null, null, null)
        shadowOf(login).receiveResult(dialog, Activity.RESULT_OK,
            Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)))
        // A first social sign-in creates the account on the server, still to be verified.
        assertEquals(PhoneVerificationActivity::class.java.name, Harness.nextStarted().component!!.className)
        assertEquals(email, PassingData.unactivatedUser!!.email)
        assertEquals("Ivy", PassingData.unactivatedUser!!.first_name)
        assertEquals("Lane", PassingData.unactivatedUser!!.last_name)
    }

    /** Apple, from the sign-up screen, through Firebase Auth's provider sign-in. */
    @Test
    fun appleSignInCreatesTheAccount() {
        Harness.freshInstall()
        val email = newEmail()
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        // Set before the tap, because the tap runs the provider sign-in directly with no result
        // intent to answer.
        OAuthProvider.setNextAccount(email, "Rae Moss")
        signUp.tap(R.id.appleView)
        assertEquals(PhoneVerificationActivity::class.java.name, Harness.nextStarted().component!!.className)
        assertEquals(email, PassingData.unactivatedUser!!.email)
        // A two-word name yields its second word as the last name.
        assertEquals("Moss", PassingData.unactivatedUser!!.last_name)
    }

    /** The names each service gives become the first and last name: Google's given and family names, an Apple one-word name. */
    @Test
    fun socialSignUpTakesTheNamesAsGiven() {
        Harness.freshInstall()
        val email = newEmail()
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        signUp.tap(R.id.googleView)
        val picker = Harness.nextStarted()
        val account = GoogleSignInAccount.zaa("g-6", null, email, "Ivy Lane", "Ivy", "Lane", null, 0L, "g-6", HashSet())
        shadowOf(signUp).receiveResult(picker, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        assertEquals(PhoneVerificationActivity::class.java.name, Harness.nextStarted().component!!.className)
        assertEquals("Ivy", PassingData.unactivatedUser!!.first_name)
        assertEquals("Lane", PassingData.unactivatedUser!!.last_name)

        // A second fresh install clears the Google sign-up before the Apple half runs from the
        // login screen.
        Harness.freshInstall()
        val apple = newEmail()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // A one-word name, which must become the first name.
        OAuthProvider.setNextAccount(apple, "Rae")
        login.tap(R.id.appleView)
        assertEquals(PhoneVerificationActivity::class.java.name, Harness.nextStarted().component!!.className)
        assertEquals(apple, PassingData.unactivatedUser!!.email)
        assertEquals("Rae", PassingData.unactivatedUser!!.first_name)
    }

    /** Without an account picked, each sign-in ends as cancelled: no call, no session. */
    @Test
    fun cancelledSignInStaysOnLogin() {
        Harness.freshInstall()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // No account is set for Apple in this test, so this tap opens no screen; the Google and
        // Facebook taps each open a picker, which is answered as cancelled with no data.
        login.tap(R.id.appleView)
        login.tap(R.id.googleView)
        val picker = Harness.nextStarted()
        shadowOf(login).receiveResult(picker, Activity.RESULT_CANCELED, null)
        login.tap(R.id.facebookView)
        val dialog = Harness.nextStarted()
        shadowOf(login).receiveResult(dialog, Activity.RESULT_CANCELED, null)
        Harness.waitUntil { true }
        // The picker and the dialog were already taken by nextStarted, so any further started
        // activity would mean a cancelled sign-in carried on.
        assertNull(shadowOf(Harness.context as android.app.Application).peekNextStartedActivity())
        assertNull(dialogMessage())
        // No stored user means no session was created.
        assertNull(stored { DataStorePreferences.getUser() })
    }
}
