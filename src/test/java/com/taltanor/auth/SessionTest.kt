/*
 * Covers how a session ends. Signing out from the profile tab clears the stored user, the server
 * stops accepting the old token and cookie, and signing in again still works. With no active
 * network, a login shows a notice and neither starts a screen nor stores a user.
 */
package com.taltanor.auth

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import com.taltanor.Harness
import com.taltanor.R
import com.taltanor.db.DataStorePreferences
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    /** J10: log out from the profile tab ends the session on the server and on the device. */
    @Test
    fun logOutFromProfileThenSignInAgain() {
        val main = Harness.launch<MainActivity>(Harness.signIn())
        // Read before sign-out so the server can later be asked whether they still work.
        val token = stored { DataStorePreferences.getToken() }!!
        val cookie = stored { DataStorePreferences.getCookie() }!!
        // Waits as MainTabs.main does, so the profile tab is tapped on a fully started
        // MainActivity.
        Harness.waitUntil { main.firebaseKey.isNotEmpty() }
        main.tap(R.id.profileFragmentD)
        // The sign-out view belongs to the profile fragment and is null until that fragment's view
        // exists.
        Harness.waitUntil { main.findViewById<View>(R.id.signOutView) != null }
        main.tap(R.id.signOutView)
        val login = Harness.nextStarted()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // Login starts a new task with nothing behind it.
        val emptyBackStack = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The mask checks that both flags are set, whatever other flags the intent carries.
        assertEquals(emptyBackStack, login.flags and emptyBackStack)
        assertTrue(main.isFinishing)
        Harness.waitUntil { stored { DataStorePreferences.getUser() } == null }
        assertEquals("Unauthenticated.", serverUser(token, cookie).message)

        Harness.launch<LoginActivity>(login).apply {
            type(R.id.emailEditText, "ella.stone@campers.example")
            type(R.id.passwordEditText, "camper-pass")
            tap(R.id.loginView)
        }
        assertEquals(MainActivity::class.java.name, Harness.nextStarted().component!!.className)
    }

    /** J12: offline, the API client fails the call and the screen shows the connection notice. */
    @Test
    fun offlineCallShowsConnectionNotice() {
        Harness.freshInstall()
        val manager = Harness.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the device look offline to any code that asks
        // ConnectivityManager.
        shadowOf(manager).setActiveNetworkInfo(null)
        Robolectric.buildActivity(LoginActivity::class.java).setup().get().apply {
            type(R.id.emailEditText, "ella.stone@campers.example")
            type(R.id.passwordEditText, "camper-pass")
            tap(R.id.loginView)
        }
        Harness.waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() == "No internet connection" } }
        // peek leaves the queue as it is; null means no activity was started.
        assertNull(shadowOf(Harness.context as android.app.Application).peekNextStartedActivity())
        assertNull(stored { DataStorePreferences.getUser() })
    }
}
