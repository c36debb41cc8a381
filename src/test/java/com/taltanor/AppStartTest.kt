/*
 * Starts from a fresh install and opens the splash screen. It then checks that, after two seconds
 * of looper time, the walkthrough is the next activity started. Both screens are saved as
 * screenshots.
 */
package com.taltanor

import android.os.Looper
import com.taltanor.ui.SplashActivity
import com.taltanor.ui.walkThrough.WalkThroughActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The README's start: App and the launcher activity, with the booking API stand-in up. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun firstRunShowsSplashThenWalkthrough() {
        Harness.freshInstall()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val file = Harness.screenshot(splash.window.decorView, "start")
        println("start screen saved to ${file.absolutePath}")
        // Moves the main looper's clock two seconds ahead, running any work the splash posted with
        // a delay up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = Harness.nextStarted()
        assertEquals(WalkThroughActivity::class.java.name, next.component!!.className)
        val walk = Harness.launch<WalkThroughActivity>(next)
        println("first run reaches ${Harness.screenshot(walk.window.decorView, "start-walkthrough").absolutePath}")
    }
}
