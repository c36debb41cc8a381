/*
 * Signs in through LoginActivity against the BookingServer. A good e-mail login reaches
 * MainActivity with the session stored. The form refuses a malformed e-mail or a short password
 * with a snackbar before any call, while the server's refusals show as dialogs. An account without
 * a verified phone goes to phone verification, and forgot password shows the server's answers and
 * closes on OK.
 */
package com.taltanor.auth

import android.content.DialogInterface
import android.view.View
import com.taltanor.Harness
import com.taltanor.R
import com.taltanor.db.DataStorePreferences
import com.taltanor.ui.auth.ForgetPasswordActivity
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.auth.PhoneVerificationActivity
import com.taltanor.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /** J4: e-mail and password sign in to the main screen with the session stored. */
    @Test
    fun signInWithEmailReachesMain() {
        val next = Harness.signIn()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("ella.stone@campers.example", stored { DataStorePreferences.getUser() }!!.email)
        // A full sign-in stores the guest flag as false.
        assertEquals(false, stored { DataStorePreferences.getIsGuestUser() })
        val main = Harness.launch<MainActivity>(next)
        println(Harness.screenshot(main.window.decorView, "main"))
    }

    /**
     * Builds a new LoginActivity each time, so one screen's snackbar does not carry into the next
     * check.
     */
    private fun login(email: String, password: String): LoginActivity =
        Robolectric.buildActivity(LoginActivity::class.java).setup().get().apply {
            type(R.id.emailEditText, email)
            type(R.id.passwordEditText, password)
            tap(R.id.loginView)
        }

    /** What the form refuses before any call, and what the server refuses. */
    @Test
    fun badInputIsRefused() {
        Harness.freshInstall()
        // The domain has no dot after campers, which the form refuses.
        val malformed = login("ella.stone@campers", "camper-pass")
        Harness.waitUntil { malformed.snackbar() == malformed.getString(R.string.valid_email_alert) }
        // Four characters is under the form's minimum.
        val short = login("ella.stone@campers.example", "camp")
        Harness.waitUntil { short.snackbar() == short.getString(R.string.minimum_characters_password) }
        // With no dialog yet, the form refusals never reached the server, whose refusals appear as
        // dialogs.
        assertNull(ShadowDialog.getLatestDialog())

        login("ella.stone@campers.example", "wrong-pass")
        Harness.waitUntil { dialogMessage() == "These credentials do not match our records." }
        // Correct credentials of a host account, which are refused with the customer-account
        // message.
        login("rosa.hale@hosts.example", "host-pass-1")
        Harness.waitUntil { dialogMessage() == "Please log in using a customer account" }
        // None of these logins started a screen or stored a user.
        assertNull(shadowOf(Harness.context as android.app.Application).peekNextStartedActivity())
        assertNull(stored { DataStorePreferences.getUser() })
    }

    /** An account whose phone is not verified yet goes to phone verification, not main. */
    @Test
    fun notActivatedAccountGoesToPhoneVerification() {
        Harness.freshInstall()
        val email = newEmail()
        // signUp has already consumed its own started intent, so the next one here comes from the
        // login.
        signUp(email)
        login(email, "tent-pass-1")
        assertEquals(PhoneVerificationActivity::class.java.name, Harness.nextStarted().component!!.className)
        // Unlike a full sign-in, no user is stored for this account.
        assertNull(stored { DataStorePreferences.getUser() })
    }

    /** J7: forgot password from the login screen; the server's answer is shown, OK closes. */
    @Test
    fun forgotPasswordSendsTheResetLink() {
        Harness.freshInstall()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.tap(R.id.forgotPasswordView)
        val forgot = Harness.launch<ForgetPasswordActivity>(Harness.nextStarted())
        forgot.type(R.id.emailEditText, "nobody@campers.example")
        forgot.tap(R.id.sendView)
        Harness.waitUntil { dialogMessage() == "We can't find a user with that email address." }
        // Dismissed so that the next dialogMessage read sees only the second answer.
        ShadowDialog.getLatestDialog().dismiss()

        forgot.type(R.id.emailEditText, "ella.stone@campers.example")
        forgot.tap(R.id.sendView)
        Harness.waitUntil { dialogMessage() == "We have emailed your password reset link to ella.stone@campers.example." }
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Harness.waitUntil { forgot.isFinishing }
    }
}
