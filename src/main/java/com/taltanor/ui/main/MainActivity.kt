/*
 * Hosts the app's bottom navigation over a NavHostFragment. Signed-in, non-guest users can switch
 * tabs, and everyone else is offered sign-in. Chat and booking badges follow notifications. The
 * shared state is the stored chat and booking notifications in DataStorePreferences: a non-empty
 * entry shows a badge, and tapping the tab, opening the notification or a broadcast clears it.
 * setUpKeys loads isGuest and firebaseKey asynchronously, and both the tab gate and the avatar
 * loader read them. A notification payload opens the chat or the booking summary only while a
 * stored entry of that type exists.
 */
package com.taltanor.ui.main

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taltanor.R
import com.taltanor.customDialog.DialogSignIn
import com.taltanor.db.DataStorePreferences
import com.taltanor.listener.BasicButtonClickListener
import com.taltanor.model.NotificationPayload
import com.taltanor.model.auth.User
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.base.BaseActivity
import com.taltanor.ui.bookingDetail.summary.SummaryActivity
import com.taltanor.ui.message.CustomChatActivity
import com.taltanor.util.Data
import com.taltanor.util.PassingData
import com.taltanor.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {
    /**
     * Read by showLoginPopupOrAllowAccess. It stays false until the coroutine in setUpKeys assigns
     * the stored guest flag, so a tap before then is judged on firebaseKey alone.
     */
    var isGuest = false
    /**
     * Null when no NavHostFragment sits under fragmentContainerView. Every navigate call goes
     * through ?. and then does nothing.
     */
    private var navHostFragment: NavHostFragment? = null
    private lateinit var mainViewModel: MainViewModel
    /**
     * A value of "-1" marks a user without a key: the avatar is not loaded and tabs show the
     * sign-in dialog. Any other value, including the initial one before setUpKeys finishes, passes
     * both checks.
     */
    var firebaseKey = ""
    /**
     * setContentView must run first because every later step looks up views by id. setUpKeys
     * returns at once and fills isGuest and firebaseKey later on an IO thread.
     * initialiseViewModels must precede observers, since reading the lateinit mainViewModel
     * earlier throws UninitializedPropertyAccessException.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setUpKeys()
        setupNavigation()
        setNotificationData()
        initializeReceiver()
        initialiseViewModels()
        observers()
        Utils.printHashKey(this)
    }

    private fun updateUserMeta() {
    }

    /**
     * Runs when the activity already exists and receives a new intent, and mirrors
     * setNotificationData on the launch intent. The extra must be a NotificationPayload or the
     * cast throws. Types other than "chat" and "booking" are ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.hasExtra("notification_payload") == true) {
            val notificationPayload = intent.getSerializableExtra("notification_payload") as NotificationPayload
            if (notificationPayload.notificationType == "chat") {
                // The stored entry is checked and cleared on IO before any UI work. If it is
                // already empty, for example because the message tab was tapped earlier, the
                // notification opens nothing.
                CoroutineScope(Dispatchers.IO).launch {
                    val chatData = DataStorePreferences.getChatNotification()
                    if (!chatData.isNullOrEmpty()) {
                        DataStorePreferences.clearChatData()
                        // Views and startActivity need the main thread, so the badge removal and
                        // the launch hop to Main. The chat screen receives the payload's channel
                        // id under the "CHANNEL ID" key.
                        CoroutineScope(Dispatchers.Main).launch {
                            val itemId = findViewById<BottomNavigationView>(R.id.bottomNavView).menu.findItem(
                                R.id.messageFragmentD
                            ).itemId
                            findViewById<BottomNavigationView>(R.id.bottomNavView).removeBadge(itemId)
                            startActivity(Intent(this@MainActivity,CustomChatActivity::class.java).putExtra("CHANNEL ID", notificationPayload.channelId  ))
                        }
                    }
                }
            } else if (notificationPayload.notificationType == "booking") {
                // Same flow for bookings: clear the stored entry, drop the trip badge, then open
                // SummaryActivity with the payload's tokenCode.
                CoroutineScope(Dispatchers.IO).launch {
                    val bookingData = DataStorePreferences.getBookingNotification()
                    if (!bookingData.isNullOrEmpty()) {
                        DataStorePreferences.clearBookingData()
                        CoroutineScope(Dispatchers.Main).launch {
                            val itemId = findViewById<BottomNavigationView>(R.id.bottomNavView).menu.findItem(
                                R.id.tripFragment
                            ).getItemId()
                            findViewById<BottomNavigationView>(R.id.bottomNavView).removeBadge(itemId)
                            startActivity(
                                Intent(
                                    this@MainActivity,
                                    SummaryActivity::class.java
                                ).putExtra("tokenCode", notificationPayload.tokenCode)
                            )
                        }
                    }
                }
            }
        }
    }

    private fun authenticateUserWithChatSDK() {
    }

    /**
     * Returns at once and fills both fields later on IO, so steps later in onCreate may still see
     * the initial values. getIsGuestUser must return non-null, because !! throws inside the
     * coroutine otherwise.
     */
    private fun setUpKeys() {
        CoroutineScope(Dispatchers.IO).launch {
            isGuest = DataStorePreferences.getIsGuestUser()!!
            firebaseKey = DataStorePreferences.getFirebaseKey().toString()
            runOnUiThread {

            }
        }
    }

    private fun initialiseViewModels() {
        mainViewModel =
            ViewModelProvider(this)[MainViewModel::class.java]
    }

    /**
     * updatePicture set to true reloads the avatar and rebinds every tab listener; false is
     * ignored.
     */
    private fun observers() {
        mainViewModel.updatePicture.observe(this) {
            if (it) {
                loadProfileIconBottomNavigation()
            }
        }
    }

    private fun setupNavigation() {
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment?
        if (navHostFragment != null) {
            findViewById<BottomNavigationView>(R.id.bottomNavView).let {
                NavigationUI.setupWithNavController(
                    it,
                    navHostFragment?.navController!!
                )
            }
        }

        // A launch intent whose "from" extra equals "booking" opens the trip tab straight away,
        // skipping the sign-in check that a tab click applies.
        if (intent.getStringExtra("from") != null && intent.getStringExtra("from") == "booking") {
            navHostFragment?.navController?.navigate(R.id.tripFragment)
        }
        // A null tint list turns off icon tinting, so the round avatar bitmap set later keeps its
        // own colours.
        findViewById<BottomNavigationView>(R.id.bottomNavView).setItemIconTintList(null)
        loadProfileIconBottomNavigation()
    }

    /**
     * Public so it can run again, as the updatePicture observer does. Each call starts a new
     * avatar load, replaces all four click listeners and re-reads the stored notifications to set
     * badges.
     */
    fun loadProfileIconBottomNavigation() {
        val profileItem =
            findViewById<BottomNavigationView>(R.id.bottomNavView).menu.findItem(R.id.profileFragmentD)
        val tripItem =
            findViewById<BottomNavigationView>(R.id.bottomNavView).menu.findItem(R.id.tripFragment)
        val favouritesItem =
            findViewById<BottomNavigationView>(R.id.bottomNavView).menu.findItem(R.id.favouritesFragment)
        val messageItem =
            findViewById<BottomNavigationView>(R.id.bottomNavView).menu.findItem(R.id.messageFragmentD)
        if (firebaseKey != "-1") {
            // Loads the user's avatar as a round bitmap into the profile menu icon
            CoroutineScope(Dispatchers.IO).launch {
                // circleCrop makes the bitmap round. Glide delivers onResourceReady on the main
                // thread, so setIcon runs there even though the request is built on IO.
                val requestManager = Glide.with(this@MainActivity)
                    .asBitmap()
                    .circleCrop()
                val user: User? = DataStorePreferences.getUser()
                requestManager.load("https://media.example/" + user?.avatar)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap, transition: Transition<in Bitmap>?
                        ) {
                            val drawable: Drawable =
                                BitmapDrawable(this@MainActivity.resources, resource)
                            profileItem.setIcon(drawable)
                        }
                        // Nothing is released here, so the profile item keeps its last bitmap
                        // after the request is cleared.
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })
            }
        }

        // Returning true consumes the click, so the listener NavigationUI installed does not
        // navigate. Navigation happens only inside showLoginPopupOrAllowAccess, and the item is
        // checked only when it succeeded. The cleared title hides the tapped tab's label.
        profileItem.setOnMenuItemClickListener {
            val isAllowed = showLoginPopupOrAllowAccess(R.id.profileFragment)
            it.setChecked(isAllowed)
            it.title = ""
            true
        }
        tripItem.setOnMenuItemClickListener {
            it.title = ""
            // The stored booking notification is read and cleared, and the badge removed, on the
            // main thread (DataStore suspends without blocking it). Navigation and the checked
            // state are then applied on Main.
            lifecycleScope.launch {
                val bookingData = DataStorePreferences.getBookingNotification()
                if (!bookingData.isNullOrEmpty()) {
                    findViewById<BottomNavigationView>(R.id.bottomNavView).removeBadge(tripItem.itemId)
                    DataStorePreferences.clearBookingData()
                }
                // Runs after the DataStore read and clear finish, so the badge is gone before
                // navigation or the sign-in dialog. The click listener has already returned true
                // by then.
                CoroutineScope(Dispatchers.Main).launch {
                    val isAllowed = showLoginPopupOrAllowAccess(R.id.tripFragment)
                    it.setChecked(isAllowed)
                }
            }
            true
        }
        favouritesItem.setOnMenuItemClickListener {
            val isAllowed = showLoginPopupOrAllowAccess(R.id.favouritesFragment)
            it.setChecked(isAllowed)
            it.title = ""
            true
        }
        // Same flow as the trip tab, for chat: the message badge and the stored chat entry are
        // cleared before the gate runs.
        messageItem.setOnMenuItemClickListener {
            it.title = ""
            lifecycleScope.launch {
                val chatData = DataStorePreferences.getChatNotification()
                if (!chatData.isNullOrEmpty()) {
                    findViewById<BottomNavigationView>(R.id.bottomNavView).removeBadge(messageItem.itemId)
                    DataStorePreferences.clearChatData()
                }
                CoroutineScope(Dispatchers.Main).launch {
                    val isAllowed = showLoginPopupOrAllowAccess(R.id.messageFragmentD)
                    it.setChecked(isAllowed)
                }
            }
            true
        }
        // Restores badges from stored notifications, so an entry saved while this activity did not
        // exist still shows on its tab. The two checks are independent, and both badges can show
        // at once.
        lifecycleScope.launch {
            val chatData = DataStorePreferences.getChatNotification()
            if (!chatData.isNullOrEmpty()) {
                showBadge(
                    findViewById<BottomNavigationView>(R.id.bottomNavView),
                    messageItem.getItemId()
                )
            }

            val bookingData = DataStorePreferences.getBookingNotification()
            if (!bookingData.isNullOrEmpty()) {
                showBadge(
                    findViewById<BottomNavigationView>(R.id.bottomNavView),
                    tripItem.getItemId()
                )
            }
        }
    }


    // Navigates for signed-in users; otherwise offers sign-in and returns false
    fun showLoginPopupOrAllowAccess(actionId: Int): Boolean {
        // Both conditions must hold: a key other than "-1" and a non-guest flag. A guest with a
        // real key still gets the dialog.
        if (firebaseKey != "-1" && !isGuest) {
            navHostFragment?.navController?.navigate(actionId)
            return true
        } else DialogSignIn(this, object : BasicButtonClickListener {
            override fun onPositiveButtonClick() {
                startActivity(
                    Intent(
                        this@MainActivity,
                        LoginActivity::class.java
                    )
                )
            }

            override fun onNegativeButtonClick() {
            }
        }).show()
        return false
    }

    /**
     * Called once from onCreate for the launch intent, while onNewIntent covers later intents.
     * Reading the stored entry also clears it, so a second delivery of the same payload finds it
     * empty and opens nothing.
     */
    private fun setNotificationData() {
        if (intent != null && intent.hasExtra("notification_payload")) {
            val notificationPayload = intent.getSerializableExtra("notification_payload") as NotificationPayload
            if (notificationPayload.notificationType == "chat") {
                CoroutineScope(Dispatchers.IO).launch {
                    val chatData = DataStorePreferences.getChatNotification()
                    if (!chatData.isNullOrEmpty()) {
                        DataStorePreferences.clearChatData()
                        CoroutineScope(Dispatchers.Main).launch {
                            val itemId = findViewById<BottomNavigationView>(R.id.bottomNavView).menu.findItem(
                                R.id.messageFragmentD
                            ).itemId
                            findViewById<BottomNavigationView>(R.id.bottomNavView).removeBadge(itemId)

                            startActivity(Intent(this@MainActivity,CustomChatActivity::class.java).putExtra("CHANNEL ID", notificationPayload.channelId  ))
                        }
                    }
                }
            } else if (notificationPayload.notificationType == "booking") {
                CoroutineScope(Dispatchers.IO).launch {
                    val bookingData = DataStorePreferences.getBookingNotification()
                    if (!bookingData.isNullOrEmpty()) {
                        DataStorePreferences.clearBookingData()
                        CoroutineScope(Dispatchers.Main).launch {
                            val itemId = findViewById<BottomNavigationView>(R.id.bottomNavView).menu.findItem(R.id.tripFragment).getItemId()
                            findViewById<BottomNavigationView>(R.id.bottomNavView).removeBadge(itemId)

                            startActivity(
                                Intent(
                                    this@MainActivity,
                                    SummaryActivity::class.java
                                ).putExtra("tokenCode", notificationPayload.tokenCode)
                            )
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("ResourceType")
    private fun showBadge(bottomNavigationView: BottomNavigationView, itemId: Int) {
        // getOrCreateBadge returns the item's existing badge if there is one, so repeated calls do
        // not stack badges. No number is set, so it shows as a plain dot.
        val badgeDrawable = bottomNavigationView.getOrCreateBadge(itemId)
        badgeDrawable.setVisible(true)
    }

    /**
     * Created with the activity, so initializeReceiver and onDestroy register and unregister the
     * same instance.
     */
    private var notificationReceiver = CallNotificationReceiver()
    /**
     * Receives only broadcasts carrying this exact action string. It is registered in onCreate and
     * kept until onDestroy, so badges update from broadcasts only while this activity exists.
     */
    private fun initializeReceiver() {
        val intentFilter = IntentFilter().apply {
            addAction("packageName.action.FOREGROUND_ONLY_NOTIFICATION_BROADCAST")
        }
        registerReceiver(notificationReceiver, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared propertyPosition in PassingData to 0 when this activity is destroyed.
        PassingData.propertyPosition = 0
        // Pairs with registerReceiver in onCreate. Unregistering an instance that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(notificationReceiver)
    }

    /**
     * Inner so it can reach findViewById and showBadge of this activity. Broadcasts without a
     * "notification_type" extra, or with any other type, are ignored.
     */
    inner class CallNotificationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.let {
                if (it.hasExtra("notification_type")) {

                    val notificationType = it.getStringExtra("notification_type")
                    if (notificationType == "chat") {
                        // When Data.showBadge is false, the message badge is shown. When it is
                        // true, no badge appears and any stored chat entry is cleared instead.
                        if (!Data.showBadge) {
                            showBadge(
                                findViewById<BottomNavigationView>(R.id.bottomNavView),
                                findViewById<BottomNavigationView>(R.id.bottomNavView).menu.findItem(
                                    R.id.messageFragmentD
                                ).itemId
                            )
                        } else {
                            CoroutineScope(Dispatchers.IO).launch {
                                val chatData = DataStorePreferences.getChatNotification()
                                if (!chatData.isNullOrEmpty()) {
                                    DataStorePreferences.clearChatData()
                                }
                            }
                        }
                    } else if (notificationType == "booking") {
                        // Data.showBadgeBooking works the same way for the trip tab and the stored
                        // booking entry.
                        if (!Data.showBadgeBooking) {
                            showBadge(
                                findViewById<BottomNavigationView>(R.id.bottomNavView),
                                findViewById<BottomNavigationView>(R.id.bottomNavView).menu.findItem(
                                    R.id.tripFragment
                                ).getItemId()
                            )
                        } else {
                            CoroutineScope(Dispatchers.IO).launch {
                                val bookingData = DataStorePreferences.getBookingNotification()
                                if (!bookingData.isNullOrEmpty()) {
                                    DataStorePreferences.clearBookingData()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same clean-up as a trip-tab click, without navigating: drops the trip badge and label and
     * clears the stored booking entry on IO.
     */
    fun hideBadge() {
        val itemId = findViewById<BottomNavigationView>(R.id.bottomNavView).menu.findItem(
            R.id.tripFragment
        ).getItemId()
        findViewById<BottomNavigationView>(R.id.bottomNavView).removeBadge(itemId)
        findViewById<BottomNavigationView>(R.id.bottomNavView).menu.findItem(R.id.tripFragment).title =
            ""
        CoroutineScope(Dispatchers.IO).launch {
            val bookingData = DataStorePreferences.getBookingNotification()
            if (!bookingData.isNullOrEmpty()) {
                DataStorePreferences.clearBookingData()
            }
        }
    }
}
