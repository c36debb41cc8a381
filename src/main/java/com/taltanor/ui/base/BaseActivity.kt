/*
 * Shared base for the app's activities. It keeps one reusable loading dialog, shows OK-only alerts
 * and hides or shows the soft keyboard. While in the foreground it listens for the offline
 * broadcast and raises a single alert. isOnline and EMAIL_PATTERN are static, so code outside any
 * activity can use them.
 */
package com.taltanor.ui.base

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.taltanor.R
import com.taltanor.app.App
import com.taltanor.customDialog.DialogWait

open class BaseActivity : AppCompatActivity() {

    private var dialogWait: DialogWait? = null
    /**
     * Kept so the offline receiver can see whether its last alert is still on screen.
     */
    private var connectionAlert: AlertDialog? = null

    val activity: Activity
        get() = this

    /**
     * ApiClient's interceptor sends this broadcast when a call is made while offline.
     */
    private val connectionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // One notice at a time, however many calls failed.
            if (connectionAlert?.isShowing != true)
                connectionAlert = alert(getString(R.string.alert), "No internet connection")
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered only between onResume and onPause, so only the visible activity shows the
        // offline alert; not exported, so other apps cannot send it.
        ContextCompat.registerReceiver(
            this, connectionReceiver, IntentFilter(CONNECTION_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(connectionReceiver)
    }

    fun showLoading() {
        // Created once and reused, and shown only when not already up, so repeated calls do not
        // stack dialogs.
        if (dialogWait == null) dialogWait = DialogWait(this)
        if (dialogWait?.isShowing != true) dialogWait?.show()
    }

    fun hideLoading() {
        dialogWait?.dismiss()
    }

    fun showErrorAlert(title: String, message: String?) {
        alert(title, message)
    }

    /**
     * Returns the dialog so the offline receiver can keep it in connectionAlert.
     */
    private fun alert(title: String, message: String?): AlertDialog =
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Falls back to the window's root view when nothing has focus, since any token from this
        // window will do.
        imm.hideSoftInputFromWindow((currentFocus ?: window.decorView).windowToken, 0)
    }

    fun showKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        currentFocus?.let { imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT) }
    }

    fun getEmailPattern(): Regex = EMAIL_PATTERN

    companion object {
        const val CONNECTION_ACTION = "com.taltaNor.broadcast.MY_CONNECTION"
        val EMAIL_PATTERN = Regex("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}")

        /**
         * Without an app context the state is unknown, so the call is let through.
         */
        @Suppress("DEPRECATION")
        fun isOnline(): Boolean {
            val manager = App.appContext?.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager? ?: return true
            // No active network, or one that is not connected, counts as offline.
            return manager.activeNetworkInfo?.isConnected == true
        }
    }
}
