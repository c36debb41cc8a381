/*
 * Robolectric tests of the first-run path: where the splash screen sends a new install, the
 * walkthrough pages, the three ways out of Get started, and how a guest is held back from tabs
 * that need an account. Each test starts from Harness.freshInstall() and taps views to move
 * through the screens. It checks where the app went by the class named in the intent that
 * Harness.nextStarted() returns. Stored preferences are polled with Harness.waitUntil, so a write
 * that finishes after the tap still counts.
 */
package com.taltanor.start

import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import androidx.viewpager.widget.ViewPager
import com.taltanor.Harness
import com.taltanor.R
import com.taltanor.auth.stored
import com.taltanor.auth.tap
import com.taltanor.customDialog.DialogSignIn
import com.taltanor.db.DataStorePreferences
import com.taltanor.ui.GetStartedActivity
import com.taltanor.ui.SplashActivity
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.auth.SignUpActivity
import com.taltanor.ui.main.MainActivity
import com.taltanor.ui.walkThrough.WalkThroughActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Builds the splash screen, then runs the main-looper tasks due within two seconds, so that
     * navigation it posts with a delay can happen. Returns the class name of the intent
     * Harness.nextStarted() gives; the !! fails the test when that intent names no component.
     */
    private fun splashLeadsTo(): String {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return Harness.nextStarted().component!!.className
    }

    /** J2: the pages lead to Get started; the walkthrough is then not shown again. */
    @Test
    fun walkthroughEndsInGetStarted() {
        Harness.freshInstall()
        assertEquals(WalkThroughActivity::class.java.name, splashLeadsTo())
        val walk = Robolectric.buildActivity(WalkThroughActivity::class.java).setup().get()
        val pager = walk.findViewById<ViewPager>(R.id.viewPager)
        // There are three pages, indexes 0 to 2, so two arrow taps from page 0 must land on the
        // last one. There Get started has to be visible before it is tapped.
        assertEquals(3, pager.adapter!!.count)
        walk.tap(R.id.arrowView)
        walk.tap(R.id.arrowView)
        assertEquals(2, pager.currentItem)
        assertEquals(View.VISIBLE, walk.findViewById<View>(R.id.getStartedView).visibility)
        walk.tap(R.id.getStartedView)
        assertEquals(GetStartedActivity::class.java.name, Harness.nextStarted().component!!.className)
        // The second splash run must already see the walkthrough flag stored as false, so the test
        // waits for that write before relaunching.
        Harness.waitUntil { stored { DataStorePreferences.getShowWalkThrough() } == false }
        // The next launch, with no one signed in, goes to the login screen.
        assertEquals(LoginActivity::class.java.name, splashLeadsTo())
    }

    /** J3: Get started offers sign-up, log-in, or going on as a guest. */
    @Test
    fun getStartedOffersThreeWays() {
        Harness.freshInstall()
        val start = Robolectric.buildActivity(GetStartedActivity::class.java).setup().get()
        // One Get started screen is tapped three times, and each tap is matched, in order, to the
        // intent it started.
        start.tap(R.id.emailView)
        assertEquals(SignUpActivity::class.java.name, Harness.nextStarted().component!!.className)
        start.tap(R.id.loginView)
        assertEquals(LoginActivity::class.java.name, Harness.nextStarted().component!!.className)
        start.tap(R.id.skipForNow)
        assertEquals(MainActivity::class.java.name, Harness.nextStarted().component!!.className)
        Harness.waitUntil { stored { DataStorePreferences.getIsGuestUser() } }
    }

    /** J9: a guest on a tab that needs an account gets the sign-in prompt, which leads to login. */
    @Test
    fun guestGetsSignInPromptOnGatedTabs() {
        Harness.freshInstall()
        // Becomes a guest the way a user does, then launches MainActivity from the exact intent
        // that Skip for now started.
        Robolectric.buildActivity(GetStartedActivity::class.java).setup().get().tap(R.id.skipForNow)
        val main = Harness.launch<MainActivity>(Harness.nextStarted())
        Harness.waitUntil { main.isGuest }
        for (tab in listOf(R.id.favouritesFragment, R.id.tripFragment, R.id.messageFragmentD, R.id.profileFragmentD)) {
            main.tap(tab)
            // Each gated tab must bring up a showing DialogSignIn while navigation stays on the
            // explore destination. The prompt is cancelled before the next tab is tried.
            Harness.waitUntil { ShadowDialog.getLatestDialog() is DialogSignIn && ShadowDialog.getLatestDialog().isShowing }
            assertEquals(R.id.exploreFragment, main.findNavController(R.id.fragmentContainerView).currentDestination!!.id)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancelView).performClick()
        }
        main.tap(R.id.tripFragment)
        Harness.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.signInView).performClick()
        assertEquals(LoginActivity::class.java.name, Harness.nextStarted().component!!.className)
    }
}
