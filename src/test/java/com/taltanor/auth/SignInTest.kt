package com.taltanor.auth

import com.taltanor.Harness
import com.taltanor.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Test
    fun signInWithEmailReachesMain() {
        val next = Harness.signIn()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Harness.launch<MainActivity>(next)
        println(Harness.screenshot(main.window.decorView, "main"))
    }
}
