/*
 * Connects the app under Robolectric to a local BookingServer and drives the main looper for
 * tests. The server starts on first use and its URL goes into ApiClient.BASE_URL, so freshInstall,
 * or anything that touches server, must come before the app makes calls. waitUntil is the loop the
 * other helpers build on: it idles the looper until a condition holds. api and login reach the
 * server over their own OkHttp client, apart from the app.
 */
package com.taltanor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import org.robolectric.RuntimeEnvironment
import bookingservice.BookingServer
import com.taltanor.api.ApiClient
import com.google.firebase.provider.FirebaseInitProvider
import com.facebook.internal.FacebookInitProvider
import com.taltanor.db.DataStorePreferences
import com.taltanor.util.Data
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.taltanor.ui.auth.LoginActivity
import android.widget.EditText
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Joins the app to the booking API stand-in and drives Robolectric's main looper for the tests. */
object Harness {
    /**
     * Built once per JVM; every test shares this server and its data.
     */
    val server: BookingServer by lazy {
        // Retrofit answers on the main thread only where it sees Android's VM, as on a device.
        val vm = System.getProperty("java.vm.name")
        // Class.forName initialises retrofit2.Platform while the property reads Dalvik; the old
        // name is restored right after, so only that initialisation sees the change.
        System.setProperty("java.vm.name", "Dalvik")
        Class.forName("retrofit2.Platform")
        System.setProperty("java.vm.name", vm)
        // Answers take a little time, as over a network, so none comes back before the screen that
        // asked has queued its own follow-up work (the filter panel asks two things at once).
        System.setProperty("booking.latency", "20")
        // Points the app's client at this server.
        BookingServer.start(0).also { ApiClient.BASE_URL = it.url() }
    }

    val context: Context get() = RuntimeEnvironment.getApplication()

    /** A fresh install: the server is up and nothing is stored on the device. */
    fun freshInstall() {
        server
        startManifestProviders()
        // A new process: the app's in-memory flags start unset.
        Data::class.java.declaredFields.filter { it.type == Boolean::class.javaPrimitiveType }
            .forEach { it.isAccessible = true; it.setBoolean(Data, false) }
        // Calls the private dataStoreFor by reflection to reach the DataStore the app uses, then
        // empties it, so no user, token or cookie carries into the next test.
        @Suppress("UNCHECKED_CAST")
        val store = DataStorePreferences::class.java.getDeclaredMethod("dataStoreFor", Context::class.java)
            .apply { isAccessible = true }.invoke(DataStorePreferences, context) as DataStore<Preferences>
        runBlocking { store.edit { it.clear() } }
    }

    /**
     * A device creates the manifest's providers (the Firebase and Facebook SDK initialisers) as the
     * process starts; Robolectric creates them only when asked.
     */
    fun startManifestProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.taltanor.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.taltanor.FacebookInitProvider")
    }

    /** Runs the main looper until [done] holds (network answers arrive on it), or fails after [ms]. */
    fun waitUntil(ms: Long = 10_000, done: () -> Boolean) {
        // The deadline is wall-clock time. A condition that is already true returns without
        // idling. Otherwise each pass idles the looper and sleeps 10 ms so background answers can
        // be posted, and the call fails with "timed out" after about ten seconds by default.
        val end = System.currentTimeMillis() + ms
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The next activity the app started, waiting for it. */
    fun nextStarted(): Intent {
        var intent: Intent? = null
        // The intent is kept inside the condition because nextStartedActivity removes it from
        // Robolectric's queue, so a second read would miss it.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also { intent = it } != null }
        return intent!!
    }

    /** Starts the activity an intent names, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** Signs in through LoginActivity as a user does, and waits until the session is stored. */
    fun signIn(email: String = "ella.stone@campers.example", password: String = "camper-pass"): Intent {
        // Clears the device first, so the session found afterwards is the one this sign-in stored.
        freshInstall()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.emailEditText).setText(email)
        login.findViewById<EditText>(R.id.passwordEditText).setText(password)
        login.findViewById<View>(R.id.loginView).performClick()
        val main = nextStarted()
        // The MainActivity intent alone does not show that the session is saved, so this also
        // waits for a stored user and a token with the Bearer prefix.
        waitUntil { runBlocking { DataStorePreferences.getUser() != null && DataStorePreferences.getToken()!!.startsWith("Bearer ") } }
        return main
    }

    /** One request to the booking API stand-in, with a session (Authorization, Cookie) if given; its whole answer. */
    fun api(path: String, body: String? = null, session: Pair<String?, String?>? = null): JsonObject =
        http.newCall(request(path, body, session)).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /** Signs in on the stand-in directly, as another device of that user would; the session it gives. */
    fun login(email: String, password: String): Pair<String, String> =
        http.newCall(request("login", """{"email":"$email","password":"$password"}""", null)).execute().use {
            // The token is data.token_code with the Bearer prefix added; the cookie is the
            // Set-Cookie header cut at its first semicolon, so "sid=abc; Path=/" gives "sid=abc".
            val user = JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject
            "Bearer " + user["token_code"].asString to it.header("Set-Cookie")!!.substringBefore(';')
        }

    /** The session the app stored at sign-in. */
    fun appSession(): Pair<String?, String?> = runBlocking { DataStorePreferences.getToken() to DataStorePreferences.getCookie() }

    private val http = OkHttpClient()

    /**
     * A body makes the request a JSON POST, otherwise it stays a GET; a session adds Authorization
     * from its first part and Cookie from its second.
     */
    private fun request(path: String, body: String?, session: Pair<String?, String?>?) = Request.Builder()
        .url(server.url() + path)
        .apply { if (body != null) post(body.toRequestBody("application/json".toMediaType())) }
        .apply { if (session != null) header("Authorization", session.first.toString()).header("Cookie", session.second.toString()) }
        .build()

    /**
     * Draws the view at its current size into an ARGB bitmap and writes name.png under the
     * screenshots.dir property, which defaults to target/screenshots. The view needs a non-zero
     * laid-out size, since createBitmap refuses zero.
     */
    fun screenshot(view: View, name: String): File {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(System.getProperty("screenshots.dir", "target/screenshots"), "$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
