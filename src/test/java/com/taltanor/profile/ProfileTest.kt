/*
 * Robolectric tests walk the profile tab and each screen it links to, driving the real activities
 * against the booking server. Most tests start as a new camper from MainTabs, open a screen by
 * tapping a profile link and launching the intent that tap started, then check the result on the
 * server through the current-user or notification endpoints. Text found anywhere on screen is
 * checked by walking the window's view tree after MainTabs.settle. One test changes the JVM's
 * default time zone and puts it back in a finally block, because that default is shared by every
 * later test in the same process.
 */
package com.taltanor.profile

import android.Manifest
import bookingservice.StoreEdits
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.text.Html
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.taltanor.Harness
import com.taltanor.MainTabs
import com.taltanor.MainTabs.row
import com.taltanor.MainTabs.tab
import com.taltanor.R
import com.taltanor.db.DataStorePreferences
import com.taltanor.ui.main.MainActivity
import com.taltanor.ui.profile.ProfileViewModel
import com.taltanor.ui.profile.TermsConditionsActivity
import com.taltanor.ui.profile.changePassword.ChangePasswordActivity
import com.taltanor.ui.profile.contact.ContactAdminActivity
import com.taltanor.ui.profile.notification.NotificationsActivity
import com.taltanor.ui.profile.paymentMethod.NewCreditCardFragment
import com.taltanor.ui.profile.paymentMethod.NewPaypalFragment
import com.taltanor.ui.profile.paymentMethod.PaymentMethodActivity
import com.taltanor.ui.profile.profile.EditProfileActivity
import com.taltanor.ui.profile.transaction.TransactionDetailsActivity
import com.taltanor.ui.profile.transaction.TransactionHistoryActivity
import com.taltanor.util.Data
import com.taltanor.util.DummyData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.TimeZone

/**
 * Each test starts its own session through MainTabs, so changes made to one camper's profile or
 * password cannot affect the next test.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * The profile fragment is reached through the main tabs; its view is looked up again on each
     * call because the tab rebuilds it.
     */
    private fun MainActivity.profile(): View = tab(R.id.profileFragmentD, R.id.profileFragment).requireView()

    /** Taps a link on the profile tab and starts the screen it asks for. */
    private inline fun <reified T : Activity> MainActivity.open(link: Int): T {
        // The asserted class name makes a wrong link fail here instead of as a cast failure when
        // the screen is launched.
        profile().findViewById<View>(link).performClick()
        val intent = Harness.nextStarted()
        assertEquals(T::class.java.name, intent.component!!.className)
        return Harness.launch(intent)
    }

    /**
     * Searches depth-first for an exact match on any TextView, including buttons and dialog text
     * that subclass it.
     */
    private fun View.hasText(text: String): Boolean =
        (this is TextView && this.text.toString() == text) || (this is ViewGroup && (0 until childCount).any { getChildAt(it).hasText(text) })

    /**
     * Settling first lets posted updates such as shown errors reach the views before they are
     * searched.
     */
    private fun Activity.shows(text: String): Boolean { MainTabs.settle(); return window.decorView.hasText(text) }

    /**
     * The current profile is fetched from the server each time, so it reflects saves made since
     * the last call.
     */
    private fun me() = MainTabs.call(MainTabs.stored(), "current-user")["data"].asJsonObject

    /**
     * Only the started intents are checked, not the screens themselves.
     */
    @Test
    fun j36_profileTabShowsTheUserAndLinksToItsScreens() {
        val main = MainTabs.newCamper()
        val profile = main.profile()
        Harness.waitUntil { profile.findViewById<TextView>(R.id.userNameView).text.toString() == "Nora Field" }
        val links = mapOf(
            R.id.userNameView to EditProfileActivity::class.java, R.id.notificationView to NotificationsActivity::class.java,
            R.id.paymentMethodView to PaymentMethodActivity::class.java, R.id.transactionHistoryView to TransactionHistoryActivity::class.java,
            R.id.resetPasswordView to ChangePasswordActivity::class.java, R.id.contactAdminView to ContactAdminActivity::class.java,
            R.id.termsView to TermsConditionsActivity::class.java)
        // main.profile() is read again each round because a click may have rebuilt the tab.
        for ((link, screen) in links) {
            main.profile().findViewById<View>(link).performClick()
            assertEquals(screen.name, Harness.nextStarted().component!!.className)
        }
    }

    /**
     * The flow first changes text fields and checks them on the server and on the tab, then
     * changes just the photo and checks the stored avatar path.
     */
    @Test
    fun j37_editProfileWithAndWithoutPhoto() {
        val main = MainTabs.newCamper()
        val edit = main.open<EditProfileActivity>(R.id.userNameView)
        // The server's copy of the profile refills the form when it comes, so typing waits for it.
        Harness.waitUntil { ViewModelProvider(edit)[ProfileViewModel::class.java].getUserData().value != null }
        assertEquals("+61400300007", edit.findViewById<EditText>(R.id.phoneEditText).text.toString())
        edit.findViewById<EditText>(R.id.firstNameEditText).setText("Norah")
        edit.findViewById<EditText>(R.id.phoneEditText).setText("+61400300099")
        edit.findViewById<View>(R.id.saveChangesView).performClick()
        Harness.waitUntil { edit.isFinishing }
        assertEquals("Norah", me()["first_name"].asString)
        assertEquals("+61400300099", me()["mobile"].asString)
        // Saving sets this shared flag so the profile tab knows to reload; it is cleared once the
        // tab has shown the new name.
        assertTrue(Data.IS_PROFILE_UPDATED)
        MainTabs.backToMain()
        val profile = main.profile()
        Harness.waitUntil { profile.findViewById<TextView>(R.id.userNameView).text.toString() == "Norah Field" }
        assertFalse(Data.IS_PROFILE_UPDATED)

        // A new photo: picked through the system's image chooser, compressed, uploaded.
        val avatar = me()["avatar"]
        // A real 64 by 64 PNG file is written so the screen has an image to read from the returned
        // URI.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "pick.png")
        photo.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val withPhoto = main.open<EditProfileActivity>(R.id.userImageView)
        withPhoto.findViewById<View>(R.id.userImageView).performClick()
        // The photo tap must start a GET_CONTENT chooser for a result; the test answers it with
        // the file instead of showing a chooser.
        val pick = shadowOf(withPhoto).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Setting the data URI on the result intent is what the screen reads as the chosen image.
        shadowOf(withPhoto).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Saved at once, while the photo may still be compressing.
        withPhoto.findViewById<View>(R.id.saveChangesView).performClick()
        Harness.waitUntil { withPhoto.isFinishing }
        // The avatar must change from its value before this save, and the path prefix shows it
        // came from an upload.
        assertNotEquals(avatar, me()["avatar"])
        assertTrue(me()["avatar"].asString.startsWith("uploads/avatars/user-"))
    }

    /**
     * Filling all three fields then tapping reset mirrors the screen's only path to submit.
     */
    private fun ChangePasswordActivity.fill(old: String, new: String, confirm: String) {
        findViewById<EditText>(R.id.oldPasswordEditText).setText(old)
        findViewById<EditText>(R.id.newPasswordEditText).setText(new)
        findViewById<EditText>(R.id.confirmNewPasswordEditText).setText(confirm)
        findViewById<View>(R.id.resetPasswordView).performClick()
    }

    /**
     * A successful change finishes with RESULT_OK, and logging in with the new password is the
     * check that the server accepted it.
     */
    @Test
    fun j38_changePassword() {
        val main = MainTabs.newCamper()
        val email = me()["email"].asString
        val change = main.open<ChangePasswordActivity>(R.id.resetPasswordView)
        change.fill("camper-pass", "forest-pass", "forest-pass")
        Harness.waitUntil { change.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(change).resultCode)
        MainTabs.login(email, "forest-pass")
    }

    /**
     * A mismatch is refused before the server is asked, while a wrong current password is refused
     * by the server and shown in a dialog.
     */
    @Test
    fun changePasswordRefusesAWrongCurrentPasswordAndAMismatch() {
        val main = MainTabs.newCamper()
        val email = me()["email"].asString
        val change = main.open<ChangePasswordActivity>(R.id.resetPasswordView)
        change.fill("camper-pass", "forest-pass", "forest-pas")
        // No wait is needed because the mismatch message is shown without a request.
        assertTrue(change.shows(change.getString(R.string.passwords_do_not_match)))
        change.fill("wrong-pass", "forest-pass", "forest-pass")
        // The dialog only appears once the server has answered, so the test polls until it is
        // showing.
        Harness.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("The old password is incorrect.", alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(change.isFinishing)
        // The original password still working proves neither refused attempt changed it.
        MainTabs.login(email, "camper-pass")
    }

    /**
     * Submitting finishes the screen at once, so no wait is needed.
     */
    @Test
    fun j39_contactAdmin() {
        val contact = MainTabs.main().open<ContactAdminActivity>(R.id.contactAdminView)
        contact.findViewById<EditText>(R.id.subjectEditText).setText("Refund")
        contact.findViewById<EditText>(R.id.bodyEditText).setText("Please call me about booking 12.")
        contact.findViewById<View>(R.id.submitView).performClick()
        assertTrue(contact.isFinishing)
    }

    /**
     * Twelve bookings, one per pass over destinations 1 to 7 via it % 7, plus the account's
     * welcome note give 13 notifications: a first page of 12, then a second page holding the
     * welcome note.
     */
    @Test
    fun j40_notificationsArePaged() {
        val main = MainTabs.newCamper()
        repeat(12) { MainTabs.book(1 + it % 7) }
        // The newest notification is moved back 5 minutes on the server so its relative time is
        // fixed.
        StoreEdits.backdateNewestNotification(Harness.server, runBlocking { DataStorePreferences.getUser()!!.email!! }, 5)
        // The server's times are UTC; the device is in Sydney.
        val zone = TimeZone.getDefault()
        // The default zone is global to the JVM, hence the saved zone and the finally block that
        // restores it even when an assertion fails.
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Sydney"))
        val notes = main.open<NotificationsActivity>(R.id.notificationView)
        val list = notes.findViewById<RecyclerView>(R.id.recyclerView)
        try {
            Harness.waitUntil { list.adapter!!.itemCount == 12 }
            assertEquals("5 minutes ago", list.row(0).findViewById<TextView>(R.id.notification_time).text.toString())
        } finally {
            TimeZone.setDefault(zone)
        }
        val first = MainTabs.call(MainTabs.stored(), "notifications?page=1")["data"].asJsonArray[0].asJsonObject
        // The row shows the title with its HTML markup rendered, so the expected text goes through
        // Html.fromHtml too.
        assertEquals(Html.fromHtml(first["title"].asString).toString(), list.row(0).findViewById<TextView>(R.id.notification_text).text.toString())

        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, list.height - 5f, 0))
        // Each move lifts the finger another 200 px, from height minus 205 up to height minus
        // 8005, a fast upward drag that reaches the end of the list.
        repeat(40) { list.dispatchTouchEvent(MotionEvent.obtain(t, t + it + 1, MotionEvent.ACTION_MOVE, 50f, list.height - 5f - 200f * (it + 1), 0)) }
        // Lifting far above the list gives a strong fling, so the list scrolls to its end and asks
        // for the next page.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50f, -8000f, 0))
        // The second page adds one item, the welcome note, taking the count to 13.
        Harness.waitUntil { list.adapter!!.itemCount == 13 }
        list.scrollToPosition(12)
        assertEquals("Welcome, Nora! Your account has been created.", list.row(12).findViewById<TextView>(R.id.notification_text).text.toString())

        // An hour and a half back reads in hours.
        StoreEdits.backdateNewestNotification(Harness.server, runBlocking { DataStorePreferences.getUser()!!.email!! }, 90)
        val later = main.open<NotificationsActivity>(R.id.notificationView).findViewById<RecyclerView>(R.id.recyclerView)
        Harness.waitUntil { later.adapter!!.itemCount == 12 }
        // Ninety minutes reads as whole hours rounded down, one hour.
        assertEquals("1 hr ago", later.row(0).findViewById<TextView>(R.id.notification_time).text.toString())
    }

    /**
     * The screen shown by the nav host is its primary navigation fragment, which changes as the
     * user moves between forms.
     */
    private val PaymentMethodActivity.shown: Fragment
        get() = (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * The card form and the email form are each checked for the value they show, then for being
     * accepted.
     */
    @Test
    fun j41_paymentMethods() {
        val main = MainTabs.main()
        val methods = main.open<PaymentMethodActivity>(R.id.paymentMethodView)
        methods.findViewById<View>(R.id.creditCardView).performClick()
        Harness.waitUntil { methods.shown is NewCreditCardFragment && methods.shown.view != null }
        val card = methods.shown.requireView()
        "4242424242424242".forEach { card.findViewById<EditText>(R.id.cardNumberEditText).append(it.toString()) }
        // Each digit is appended separately so the field's formatting runs on every change,
        // grouping the number in fours.
        assertEquals("4242-4242-4242-4242", card.findViewById<EditText>(R.id.cardNumberEditText).text.toString())
        card.findViewById<View>(R.id.expirationView).performClick()
        val picker = ShadowDialog.getLatestDialog()
        // DatePicker months are zero-based, so 6 is shown as 7 and the year as its last two
        // digits.
        picker.findViewById<DatePicker>(R.id.datePicker).updateDate(2030, 6, 1)
        picker.findViewById<View>(R.id.confirmButton).performClick()
        assertEquals("7/30", card.findViewById<TextView>(R.id.expirationView).text.toString())
        card.findViewById<View>(R.id.addView).performClick()
        // Adding the card finishes the whole payment method screen, not just the form.
        assertTrue(methods.isFinishing)

        val again = main.open<PaymentMethodActivity>(R.id.paymentMethodView)
        again.findViewById<View>(R.id.paypalView).performClick()
        Harness.waitUntil { again.shown is NewPaypalFragment && again.shown.view != null }
        val paypal = again.shown.requireView()
        paypal.findViewById<EditText>(R.id.emailEditText).setText("nora-at-paypal")
        paypal.findViewById<View>(R.id.addView).performClick()
        // An address without an at sign is refused with the valid email alert and the form stays
        // open.
        assertTrue(again.shows(again.getString(R.string.valid_email_alert)))
        paypal.findViewById<EditText>(R.id.emailEditText).setText("nora@paypal.example")
        paypal.findViewById<View>(R.id.addView).performClick()
        // The credit card option being found again shows the screen went back to the choice of
        // methods.
        Harness.waitUntil { again.findViewById<View>(R.id.creditCardView) != null }
    }

    /**
     * History comes from the app's DummyData, not the server, so its size and first price are read
     * from that data.
     */
    @Test
    fun j42_transactionHistoryAndDetails() {
        val history = MainTabs.main().open<TransactionHistoryActivity>(R.id.transactionHistoryView)
        val list = history.findViewById<RecyclerView>(R.id.recyclerView)
        val expected = DummyData.getTransactionHistories()
        assertEquals(expected.size, list.adapter!!.itemCount)
        assertEquals(expected[0].prices, list.row(0).findViewById<TextView>(R.id.priceView).text.toString())
        list.row(0).performClick()
        val details = Harness.launch<TransactionDetailsActivity>(Harness.nextStarted())
        // The details screen must show the amount, so the text is checked by containment.
        assertTrue(details.findViewById<TextView>(R.id.priceView).text.toString().contains("$135"))
    }

    /**
     * The terms screen loads a fixed page into its web view and the back control only finishes the
     * screen.
     */
    @Test
    fun j43_termsAndConditions() {
        val terms = MainTabs.main().open<TermsConditionsActivity>(R.id.termsView)
        // lastLoadedUrl records what the screen asked the web view to load, without any network
        // fetch.
        assertEquals("https://campsite-app.example/page/1/terms-conditions", shadowOf(terms.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        terms.findViewById<View>(R.id.imageView_back).performClick()
        assertTrue(terms.isFinishing)
    }
}
