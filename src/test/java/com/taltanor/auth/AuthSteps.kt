/*
 * Gives the account tests small steps on real screens: typing and tapping by view id, reading the
 * visible dialog or snackbar, asking the server for a profile and filling in the sign-up form.
 * Session values are read from DataStorePreferences with runBlocking.
 */
package com.taltanor.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.taltanor.Harness
import com.taltanor.R
import com.taltanor.api.ApiClient
import com.taltanor.api.ApiInterface
import com.taltanor.model.auth.User
import com.taltanor.ui.auth.SignUpActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** Steps the account tests share, each done on the app's own screens. */

private var accounts = 0

/** An e-mail address the server has not seen yet (its data lives as long as the test JVM). */
fun newEmail() = "camper${System.currentTimeMillis()}x${++accounts}@campers.example"

/**
 * Blocks the calling thread until the suspend read finishes.
 */
fun <T> stored(read: suspend () -> T): T = runBlocking { read() }

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

/**
 * performClick runs the view's click listener at once on the calling thread.
 */
fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

/** The message of the dialog on screen, or null. */
fun dialogMessage(): String? =
    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** The text of the snackbar the activity shows, or null. */
fun Activity.snackbar(): String? =
    window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

/** The account as the server now has it, asked with the session's stored token and cookie. */
fun serverUser(token: String, cookie: String): com.taltanor.model.response.Response<User> =
    ApiClient.client!!.create(ApiInterface::class.java).getUserProfile(token, cookie).execute().body()!!

/** Signs up on SignUpActivity with a new e-mail; returns the screen it leads to. */
fun signUp(email: String, password: String = "tent-pass-1"): Intent {
    val signUp = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
    signUp.type(R.id.firstNameEditText, "Gale")
    signUp.type(R.id.lastNameEditText, "North")
    signUp.type(R.id.emailEditText, email)
    signUp.type(R.id.passwordEditText, password)
    signUp.type(R.id.confirmPasswordEditText, password)
    // Ticks the conditions box with a tap before the sign-up button is pressed.
    signUp.tap(R.id.conditionsCheckBox)
    signUp.tap(R.id.signUpView)
    // Waits for the screen the sign-up starts and consumes its intent; callers check which screen
    // it is.
    return Harness.nextStarted()
}
