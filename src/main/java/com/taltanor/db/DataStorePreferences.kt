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
     * The delegate keeps one DataStore for the file "preferences" in this process, and every
     * accessor here goes through that same instance.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "preferences")

    private fun getDataStore(context: Context): DataStore<Preferences> {
        return context.dataStore
    }

    // Show walk through preference
    private val SHOW_WALK_THROUGH = booleanPreferencesKey(name = "show_walk_through")

    /* Show walk through preference */
    suspend fun setShowWalkThrough(showWalkThrough: Boolean) {
        // With no app context the write is silently skipped. Every setter below behaves the same
        // way.
        App.appContext?.let {
            getDataStore(it).edit { prefs ->
                prefs[SHOW_WALK_THROUGH] = showWalkThrough
            }
        }
    }

    /**
     * Returns null if there is no app context, the key was never written, or the read failed with
     * IOException. Other exceptions propagate. first() takes one snapshot and does not keep
     * observing.
     */
    suspend fun getShowWalkThrough(): Boolean? =
        App.appContext?.let { ctx ->
            getDataStore(ctx).data
                .catch { exception ->
                    if (exception is IOException) emit(emptyPreferences()) else throw exception
                }
                .map { prefs -> prefs[SHOW_WALK_THROUGH] }
                .first()
        }

    /* Token preference */
    private val TOKEN = stringPreferencesKey(name = "token")

    /**
     * A null token leaves the stored value unchanged and does not remove it. The cookie, Firebase
     * key and first-login-time setters follow the same rule.
     */
    suspend fun setToken(token: String?) {
        App.appContext?.let {
            getDataStore(it).edit { prefs ->
                token?.let { value -> prefs[TOKEN] = value }
            }
        }
    }

    suspend fun getToken(): String? =
        App.appContext?.let { ctx ->
            getDataStore(ctx).data
                .catch { exception ->
                    if (exception is IOException) emit(emptyPreferences()) else throw exception
                }
                .map { prefs -> prefs[TOKEN] }
                .first()
        }

    /* Cookie preference */
    private val COOKIE = stringPreferencesKey(name = "cookie")

    suspend fun setCookie(cookie: String?) {
        App.appContext?.let {
            getDataStore(it).edit { prefs ->
                cookie?.let { value -> prefs[COOKIE] = value }
            }
        }
    }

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
    private val FIREBASE_KEY = stringPreferencesKey(name = "firebase_key")

    suspend fun setFirebaseKey(key: String?) {
        App.appContext?.let {
            getDataStore(it).edit { prefs ->
                key?.let { value -> prefs[FIREBASE_KEY] = value }
            }
        }
    }

    suspend fun getFirebaseKey(): String? =
        App.appContext?.let { ctx ->
            getDataStore(ctx).data
                .catch { exception ->
                    if (exception is IOException) emit(emptyPreferences()) else throw exception
                }
                .map { prefs -> prefs[FIREBASE_KEY] }
                .first()
        }

    /* User preference */
    private val USER = stringPreferencesKey(name = "user")

    /**
     * A null user is stored as the JSON text "null", which getUser turns back into null.
     */
    suspend fun setUser(user: User?) {
        App.appContext?.let {
            getDataStore(it).edit { prefs ->
                prefs[USER] = Gson().toJson(user)
            }
        }
    }

    /**
     * Gson returns null for a null JSON string, so a missing context or an unset key gives null.
     * Malformed stored JSON makes fromJson throw.
     */
    suspend fun getUser(): User? =
        Gson()
            .fromJson(
                App.appContext?.let { ctx ->
                    getDataStore(ctx).data
                        .catch { exception ->
                            if (exception is IOException) emit(emptyPreferences()) else throw exception
                        }
                        .map { prefs -> prefs[USER] }
                }
                    ?.first(),
                User::class.java
            )

    /* First login time preference */
    private val FIRST_LOGIN_TIME = longPreferencesKey(name = "first_login_time")

    suspend fun setFirstLoginTime(time: Long?) {
        App.appContext?.let {
            getDataStore(it).edit { prefs ->
                time?.let { value -> prefs[FIRST_LOGIN_TIME] = value }
            }
        }
    }

    suspend fun getFirstLoginTime(): Long? =
        App.appContext?.let { ctx ->
            getDataStore(ctx).data
                .catch { exception ->
                    if (exception is IOException) emit(emptyPreferences()) else throw exception
                }
                .map { prefs -> prefs[FIRST_LOGIN_TIME] }
                .first()
        }

    /* Is guest user preference */
    private val IS_GUEST = booleanPreferencesKey(name = "is_guest")

    /**
     * Returns null until setIsGuestUser or clearAllData has written the key.
     */
    suspend fun getIsGuestUser(): Boolean? =
        App.appContext?.let { ctx ->
            getDataStore(ctx).data
                .catch { exception ->
                    if (exception is IOException) emit(emptyPreferences()) else throw exception
                }
                .map { prefs -> prefs[IS_GUEST] }
                .first()
        }

    suspend fun setIsGuestUser(isGuest: Boolean) {
        App.appContext?.let {
            getDataStore(it).edit { prefs ->
                prefs[IS_GUEST] = isGuest
            }
        }
    }

    /* Chat notification preference */
    private val CHAT_NOTIFICATION = stringPreferencesKey(name = "chat_notification")

    suspend fun setChatNotification(notification: String) {
        App.appContext?.let {
            getDataStore(it).edit { prefs ->
                prefs[CHAT_NOTIFICATION] = notification
            }
        }
    }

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
    private val BOOKING_NOTIFICATION = stringPreferencesKey(name = "booking_notification")

    suspend fun setBookingNotification(notification: String) {
        App.appContext?.let {
            getDataStore(it).edit { prefs ->
                prefs[BOOKING_NOTIFICATION] = notification
            }
        }
    }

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
        App.appContext?.let {
            getDataStore(it).edit { prefs ->
                prefs[IS_GUEST] = true
                // Keys are overwritten with placeholder values instead of being removed. After
                // this call the getters return "" for the token, "-1" for the Firebase key and -1
                // for the first login time, not null. The cookie and walk-through flag are left
                // untouched.
                prefs[TOKEN] = ""
                // toJson(null) produces "null", which getUser reads back as a null user.
                prefs[USER] = Gson().toJson(null)
                prefs[FIREBASE_KEY] = "-1"
                prefs[FIRST_LOGIN_TIME] = -1
                prefs[CHAT_NOTIFICATION] = ""
                prefs[BOOKING_NOTIFICATION] = ""
            }
        }
    }

    /* Clear chat cached data */
    suspend fun clearChatData() {
        // Only the chat key is reset, and it is set to "" rather than removed, so
        // getChatNotification returns "" afterwards.
        App.appContext?.let {
            getDataStore(it).edit { prefs ->
                prefs[CHAT_NOTIFICATION] = ""
            }
        }
    }

    /* Clear booking cached data */
    suspend fun clearBookingData() {
        // Only the booking key is reset, and it is set to "" rather than removed.
        App.appContext?.let {
            getDataStore(it).edit { prefs ->
                prefs[BOOKING_NOTIFICATION] = ""
            }
        }
    }

}
