/*
 * Shows the splash screen and captures notification extras from the launching intent. After two
 * seconds it picks the next screen from stored preferences: the walkthrough when it should be
 * shown, else the main screen if a user is stored, else login. The notification payload is
 * forwarded only to the main screen.
 */
package com.taltanor.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.taltanor.R
import com.taltanor.db.DataStorePreferences
import com.taltanor.model.NotificationPayload
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.main.MainActivity
import com.taltanor.ui.walkThrough.WalkThroughActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {
    /**
     * Filled from intent extras when any are present; otherwise it stays a default
     * NotificationPayload.
     */
    var payload: NotificationPayload = NotificationPayload()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        setContentView(R.layout.activity_splash)

        // getStringExtra returns null for a missing key, so individual fields can stay null even
        // when extras exist.
        if (intent.extras != null) {
            payload.notificationType = intent.getStringExtra("type")
            payload.channelId = intent.getStringExtra("channel_id")
            payload.tokenCode = intent.getStringExtra("token_code")
        }

        // The block runs on the main looper 2000 ms after onCreate, then reads preferences on an
        // IO coroutine.
        Handler(Looper.getMainLooper()).postDelayed({
            CoroutineScope(Dispatchers.IO).launch {
                val showWalkthrough = DataStorePreferences.getShowWalkThrough()
                // Compared with true, so a null result takes the else branch.
                if (showWalkthrough == true) {
                    // The first login time is saved in a separate coroutine that is not awaited,
                    // so the walkthrough opens without waiting for the write.
                    CoroutineScope(Dispatchers.IO).launch {
                        DataStorePreferences.setFirstLoginTime(System.currentTimeMillis())
                    }
                    val intent = Intent(this@SplashActivity, WalkThroughActivity::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    val user = DataStorePreferences.getUser()
                    if (user != null) {
                        val intent = Intent(this@SplashActivity, MainActivity::class.java)
                        startActivity(intent.putExtra("notification_payload", payload))
                    } else {
                        val intent = Intent(this@SplashActivity, LoginActivity::class.java)
                        startActivity(intent)
                    }
                    // Both branches finish the splash, so Back never returns to it.
                    finish()
                }
            }
        }, 2000)
    }
}
