/*
 * Signs up new accounts through SignUpActivity and runs the phone verification that follows. Each
 * code is read as the last six characters of the newest log entry under the tag
 * FirebaseAuthStandIn. A right code opens MainActivity, the session is stored in the background,
 * and the server then has the account activated with the full mobile number. The retry test checks
 * that a refused number can be sent again and that resend, after 30 seconds of looper time, logs
 * exactly one new code.
 */
package com.taltanor.auth

import android.os.Looper
import android.view.View
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.taltanor.Harness
import com.taltanor.R
import com.taltanor.db.DataStorePreferences
import com.taltanor.ui.auth.PhoneVerificationActivity
import com.taltanor.ui.main.MainActivity
import com.taltanor.util.PassingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    /** J5: a new account is registered, then phone verification follows (the FCM token fails here). */
    @Test
    fun signUpLeadsToPhoneVerification() {
        Harness.freshInstall()
        val email = newEmail()
        val next = signUp(email)
        assertEquals(PhoneVerificationActivity::class.java.name, next.component!!.className)
        // signUp leaves the pending user in PassingData for the verification screen.
        assertEquals(email, PassingData.unactivatedUser!!.email)
        assertEquals("pending", PassingData.unactivatedUser!!.accountStatus)
        // The sign-up screen's token request fails without network; its listener must cope.
        val token = FirebaseMessaging.getInstance().token
        // The token task may take long to fail, so this wait allows up to a minute.
        Harness.waitUntil(60_000) { token.isComplete }
        Harness.waitUntil { true }
        assertEquals(false, token.isSuccessful)
    }

    /** J6: the logged code signs in to Firebase, approve-user activates the account, main opens. */
    @Test
    fun phoneVerificationActivatesTheAccount() {
        Harness.freshInstall()
        val email = newEmail()
        val verify = Harness.launch<PhoneVerificationActivity>(signUp(email))
        // A nine-digit local number, which the server stores as +61412345678.
        verify.type(R.id.phoneEditText, "412345678")
        verify.tap(R.id.sendPhoneView)
        Harness.waitUntil { verify.findViewById<View>(R.id.stepOne).visibility == View.VISIBLE }
        val code = ShadowLog.getLogsForTag("FirebaseAuthStandIn").last().msg.takeLast(6)

        // A wrong code is refused and nothing is activated.
        verify.type(R.id.codeView, if (code == "000000") "111111" else "000000")
        verify.tap(R.id.sendCodeView)
        Harness.waitUntil { verify.snackbar() == "The verification code entered was invalid" }

        verify.type(R.id.codeView, code)
        verify.tap(R.id.sendCodeView)
        assertEquals(MainActivity::class.java.name, Harness.nextStarted().component!!.className)
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // The session (user, token, then cookie) is stored in the background after Main opens.
        Harness.waitUntil { stored { DataStorePreferences.getFirebaseKey() } == uid && stored { DataStorePreferences.getCookie() } != null }
        assertEquals(email, stored { DataStorePreferences.getUser() }!!.email)
        val answer = serverUser(stored { DataStorePreferences.getToken() }!!, stored { DataStorePreferences.getCookie() }!!)
        assertEquals("activated", answer.data!!.accountStatus)
        assertEquals("+61412345678", answer.data!!.mobile)
    }

    /** J6: a refused number can be sent again as it is; after the timeout, resend asks for a new code. */
    @Test
    fun phoneVerificationRetriesAndResends() {
        Harness.freshInstall()
        val verify = Harness.launch<PhoneVerificationActivity>(signUp(newEmail()))
        // Eight digits with a space, which are refused as malformed.
        verify.type(R.id.phoneEditText, "4123 4567")
        repeat(2) {
            verify.tap(R.id.sendPhoneView)
            Harness.waitUntil { dialogMessage() != null }
            assertEquals("The format of the phone number provided is incorrect", dialogMessage())
            ShadowDialog.getLatestDialog().dismiss()
        }

        verify.type(R.id.phoneEditText, "412345678")
        verify.tap(R.id.sendPhoneView)
        Harness.waitUntil { verify.findViewById<View>(R.id.stepOne).visibility == View.VISIBLE }
        // Count of logged codes so far; resend must add exactly one.
        val sent = ShadowLog.getLogsForTag("FirebaseAuthStandIn").size
        // Moves the looper 30 seconds ahead, past the resend timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        verify.tap(R.id.resendCodeView)
        Harness.waitUntil { ShadowLog.getLogsForTag("FirebaseAuthStandIn").size == sent + 1 }
        // Runs what the resend posted, so any error dialog would show before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(dialogMessage())
        verify.type(R.id.codeView, ShadowLog.getLogsForTag("FirebaseAuthStandIn").last().msg.takeLast(6))
        verify.tap(R.id.sendCodeView)
        assertEquals(MainActivity::class.java.name, Harness.nextStarted().component!!.className)
    }
}
