/*
 * Persists the app's session and settings values in one Preferences DataStore named "preferences",
 * reached through the application context held by App. Each value has a key, a suspend setter that
 * writes inside an edit transaction, and a suspend getter that reads the first snapshot of the
 * data flow, with read errors routed through a catch stage. When App.appContext is null, setters
 * write nothing and the nullable getters return null. clearAllData and the two narrower clear
 * methods reset values by overwriting keys with placeholders rather than removing them.
 */
package com.taltanor.db

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.taltanor.app.App
import com.taltanor.model.auth.User
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.io.IOException

object DataStorePreferences {

    /**
     * The preferencesDataStore delegate yields one DataStore per process for this file name, so
     * every context passed to getDataStore reaches the same stored data.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "preferences")

    /**
     * Without this JVM name, this method and the getter of the Context.dataStore extension
     * property would both compile to getDataStore(Context), a platform declaration clash.
     */
    @JvmName("dataStoreFor")
    private fun getDataStore(context: Context): DataStore<Preferences> {
        return context.dataStore
    }

    // Show walk through preference
    internal val SHOW_WALK_THROUGH = booleanPreferencesKey(name = "show_walk_through")

    /* Show walk through preference */
    suspend fun setShowWalkThrough(showWalkThrough: Boolean) {
        // A null application context turns the write into a silent no-op, so callers cannot tell a
        // skipped write from a stored one.
        App.appContext?.let {
            getDataStore(it).edit { prefs ->
                setShowWalkThroughEdit(prefs, showWalkThrough)
            }
        }
    }

    /**
     * Returns null if there is no app context; a key never written (or a read that failed with
     * IOException) means show it. Other exceptions propagate. first() takes one snapshot and does
     * not keep observing.
     */
    suspend fun getShowWalkThrough(): Boolean? =
        App.appContext?.let { ctx ->
            ShowWalkThroughFlow(getDataStore(ctx).data.catch { handleShowWalkThroughError(it) }).first()
        }

    /* Token preference */
    internal val TOKEN = stringPreferencesKey(name = "token")

    /**
     * The token is stored with its "Bearer " prefix; a null token stores "". The cookie, Firebase
     * key and first-login-time setters store their placeholders for null (see the Set*Edit helpers).
     */
    suspend fun setToken(token: String?) {
        App.appContext?.let {
            getDataStore(it).edit { prefs ->
                prefs.setTokenPreference(token)
            }
        }
    }

    /**
     * handleTokenError receives the flow collector as well as the exception, unlike the
     * walk-through and Firebase key handlers, which receive only the exception.
     */
    suspend fun getToken(): String? =
        App.appContext?.let { ctx ->
            TokenFlow(getDataStore(ctx).data.catch { handleTokenError(this, it) }).first()
        }

    /* Cookie preference */
    internal val COOKIE = stringPreferencesKey(name = "cookie")

    suspend fun setCookie(cookie: String?) {
        App.appContext?.let {
            getDataStore(it).edit { prefs ->
                setCookieEdit(prefs, cookie)
            }
        }
    }

    /**
     * An IOException while reading is replaced by empty preferences, so the lookup yields null as
     * if no cookie were stored; any other exception reaches the caller.
     */
    suspend fun getCookie(): String? =
        App.appContext?.let { ctx ->
            getDataStore(ctx).data
                .catch { exception ->
                    if (exception is IOException) emit(emptyPreferences()) else throw exception
                }
                .map { prefs -> prefs[COOKIE] }
                .first()
        }

    /* Firebase key preference */
    internal val FIREBASE_KEY = stringPreferencesKey(name = "firebase_key")

    suspend fun setFirebaseKey(key: String?) {
        App.appContext?.let {
            getDataStore(it).edit { prefs ->
                setFirebaseKeyEdit(prefs, key)
            }
        }
    }

    /**
     * The key is read as stored, so after clearAllData this returns "-1" rather than null; what a
     * failed read yields is decided by handleFirebaseKeyError.
     */
    suspend fun getFirebaseKey(): String? =
        App.appContext?.let { ctx ->
            getDataStore(ctx).data
                .catch { handleFirebaseKeyError(it) }
                .map { prefs -> prefs[FIREBASE_KEY] }
                .first()
        }

    /* User preference */
    internal val USER = stringPreferencesKey(name = "user")

    suspend fun setUser(user: User?) {
        App.appContext?.let {
            getDataStore(it).edit { prefs ->
                user?.let { prefs.setUserPreference(it) } ?: run { prefs[USER] = Gson().toJson(null) }
            }
        }
    }

    /**
     * Gson decodes the value produced by UserFlow into a User. A missing context passes a null
     * string, for which fromJson returns null, and the stored text "null" also decodes to null.
     */
    suspend fun getUser(): User? =
        Gson()
            .fromJson(
                App.appContext?.let { ctx ->
                    UserFlow(getDataStore(ctx).data.catch { handleUserError(this, it) })
                }
                    ?.first(),
                User::class.java
            )

    /* First login time preference */
    internal val FIRST_LOGIN_TIME = longPreferencesKey(name = "first_login_time")

    suspend fun setFirstLoginTime(time: Long?) {
        App.appContext?.let {
            getDataStore(it).edit { prefs ->
                setFirstLoginTimeEdit(prefs, time)
            }
        }
    }

    suspend fun getFirstLoginTime(): Long? =
        App.appContext?.let { ctx ->
            FirstLoginTimeFlow(getDataStore(ctx).data.catch { handleFirstLoginTimeError(it) }).first()
        }

    /* Is guest user preference */
    internal val IS_GUEST = booleanPreferencesKey(name = "is_guest")

    /**
     * Until setIsGuestUser or clearAllData has written the key, the user counts as a guest.
     */
    suspend fun getIsGuestUser(): Boolean =
        App.appContext?.let { ctx ->
            IsGuestUserFlow(getDataStore(ctx).data.catch { handleIsGuestUserError(it) }).first()
        } ?: true

    suspend fun setIsGuestUser(isGuest: Boolean) {
        App.appContext?.let {
            getDataStore(it).edit { prefs ->
                setIsGuestUserEdit(prefs, isGuest)
            }
        }
    }

    /* Chat notification preference */
    internal val CHAT_NOTIFICATION = stringPreferencesKey(name = "chat_notification")

    suspend fun setChatNotification(notification: String?) {
        App.appContext?.let {
            getDataStore(it).edit { prefs ->
                setChatNotificationEdit(prefs, notification)
            }
        }
    }

    /**
     * Same IOException fallback as getCookie. After clearChatData or clearAllData this returns ""
     * rather than null, so callers that test only for null will see a value.
     */
    suspend fun getChatNotification(): String? =
        App.appContext?.let { ctx ->
            getDataStore(ctx).data
                .catch { exception ->
                    if (exception is IOException) emit(emptyPreferences()) else throw exception
                }
                .map { prefs -> prefs[CHAT_NOTIFICATION] }
                .first()
        }

    /* Booking notification preference */
    internal val BOOKING_NOTIFICATION = stringPreferencesKey(name = "booking_notification")

    suspend fun setBookingNotification(notification: String?) {
        App.appContext?.let {
            getDataStore(it).edit { prefs ->
                setBookingNotificationEdit(prefs, notification)
            }
        }
    }

    /**
     * Same fallback as getChatNotification; clearBookingData and clearAllData leave "" here, not
     * an absent key.
     */
    suspend fun getBookingNotification(): String? =
        App.appContext?.let { ctx ->
            getDataStore(ctx).data
                .catch { exception ->
                    if (exception is IOException) emit(emptyPreferences()) else throw exception
                }
                .map { prefs -> prefs[BOOKING_NOTIFICATION] }
                .first()
        }

    /* Clear all cached data */
    suspend fun clearAllData() {
        // A single edit call applies all of these writes as one transaction, so a reader never
        // sees a half-cleared session. The walk-through flag and the cookie are not written and
        // keep their values.
        App.appContext?.let {
            getDataStore(it).edit { prefs ->
                prefs[IS_GUEST] = true
                prefs[TOKEN] = ""
                // Gson serializes null as the text "null", the same value setUser(null) stores.
                prefs[USER] = Gson().toJson(null)
                prefs[FIREBASE_KEY] = "-1"
                // A placeholder of -1 is written instead of removing the key, so the key stays
                // present after a clear.
                prefs[FIRST_LOGIN_TIME] = -1
                prefs[CHAT_NOTIFICATION] = ""
                prefs[BOOKING_NOTIFICATION] = ""
            }
        }
    }

    /* Clear chat cached data */
    suspend fun clearChatData() {
        // Only the chat notification is reset; every other key keeps its value.
        App.appContext?.let {
            getDataStore(it).edit { prefs ->
                prefs[CHAT_NOTIFICATION] = ""
            }
        }
    }

    /* Clear booking cached data */
    suspend fun clearBookingData() {
        // Only the booking notification is reset; every other key keeps its value.
        App.appContext?.let {
            getDataStore(it).edit { prefs ->
                prefs[BOOKING_NOTIFICATION] = ""
            }
        }
    }

}
