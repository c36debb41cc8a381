/*
 * Keeps account data (auth token, user type, phone, Firebase key, first-opening time and a
 * recent-searches list) in one SharedPreferences file named account_name. All the work happens in
 * companion functions that share a single lateinit SharedPreferences, so getInstance must run once
 * with a Context before any save or get call, or that access throws. Each save opens an editor and
 * calls apply, which updates memory at once and writes to disk in the background. Getters return
 * -1 or "-1" for absent keys, while the token and searches getters check contains first.
 */
package com.taltanor.db

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.taltanor.model.chat.RecentSearches

import java.util.ArrayList

class SharedPrefManager {

    companion object {
        private const val TOKEN_KEY = "token_key"
        private const val USER_TYPE = "user_type"
        private const val FIREBASE_KEY = "firebase_key"
        private const val PHONE = "phone"
        private const val FIRST_APP_OPENING_TIME = "first_opening"
        private const val RECENT_SEARCHES_KEY = "RECENT_SEARCHES"
        /**
         * Returned by getInstance; the class holds no state of its own, so this instance only
         * shows that setup has run.
         */
        private val sharedPreferenceHandler = SharedPrefManager()
        private lateinit var sharedPreferences: SharedPreferences

        fun getInstance(context: Context): SharedPrefManager {
            // Double-checked: the outer test skips the lock once the file is open, and the inner
            // one stops two threads that both passed it from opening the file twice. Later calls
            // ignore their Context.
            if (!::sharedPreferences.isInitialized) {
                synchronized(sharedPreferenceHandler::class.java) {
                    if (!::sharedPreferences.isInitialized) {
                        sharedPreferences = context.getSharedPreferences(
                            "account_name", Context.MODE_PRIVATE
                        )
                    }
                }
            }
            return sharedPreferenceHandler
        }

        /**
         * A token abc is stored as Bearer abc; null puts null, which SharedPreferences treats as
         * removing the key, so getToken then returns null.
         */
        fun saveToken(token: String?) {
            val sharedPreferenceEditor = sharedPreferences.edit()
            token?.let {
                sharedPreferenceEditor.apply {
                    putString(TOKEN_KEY, "Bearer $token")
                    apply()
                }
            } ?: kotlin.run {
                sharedPreferenceEditor.apply {
                    putString(TOKEN_KEY, null)
                    apply()
                }
            }
        }

        fun getToken(): String? {
            var token: String? = null
            // Without the key the token stays null; when the key exists the stored string is
            // returned and the empty default is not reached.
            if (sharedPreferences.contains(TOKEN_KEY)) {
                token = sharedPreferences.getString(TOKEN_KEY, "")
            }
            return token
        }

        fun saveUserType(userType: Int) {
            val sharedPreferenceEditor = sharedPreferences.edit()
            sharedPreferenceEditor.apply {
                putInt(USER_TYPE, userType)
                apply()
            }
        }

        fun saveCurrentUserFirebaseKey(key: String) {
            val sharedPreferenceEditor = sharedPreferences.edit()
            sharedPreferenceEditor.apply {
                putString(FIREBASE_KEY, key)
                apply()
            }
        }

        fun savePhoneNumber(key: String) {
            val sharedPreferenceEditor = sharedPreferences.edit()
            sharedPreferenceEditor.apply {
                putString(PHONE, key)
                apply()
            }
        }

        fun getPhoneNumber(): String? {
            return sharedPreferences.getString(
                PHONE,
                "-1"
            )
        }

        fun getCurrentUserFirebaseKey(): String? {
            return sharedPreferences.getString(
                FIREBASE_KEY,
                "-1"
            )
        }

        fun getUserType(): Int {
            return sharedPreferences.getInt(
                USER_TYPE,
                -1
            )
        }

        fun setFirstOpeningTime(timeInMillis: Long) {
            val sharedPreferenceEditor = sharedPreferences.edit()
            sharedPreferenceEditor.apply {
                putLong(FIRST_APP_OPENING_TIME, timeInMillis)
                apply()
            }
        }

        fun getFirstOpeningTime(): Long {
            return sharedPreferences.getLong(
                FIRST_APP_OPENING_TIME,
                -1
            )
        }

        fun removeAllData() {
            // Clears every key in the file, including the recent searches and first-opening time,
            // not just the session data.
            sharedPreferences.edit().clear().apply()
        }

        fun saveSearches(searches: ArrayList<RecentSearches>) {
            val sharedPreferenceEditor = sharedPreferences.edit()
            sharedPreferenceEditor.apply {
                // The list is saved as one JSON array string, so each save replaces the whole
                // list.
                putString(RECENT_SEARCHES_KEY, Gson().toJson(searches))
                apply()
            }
        }

        fun getRecentSearches(): ArrayList<RecentSearches> {
            return if (sharedPreferences.contains(RECENT_SEARCHES_KEY)) {
                var searchesList: ArrayList<RecentSearches> = ArrayList<RecentSearches>()
                val searchesString = sharedPreferences.getString(RECENT_SEARCHES_KEY, null)
                // The TypeToken carries the generic element type, so Gson builds RecentSearches
                // objects rather than maps; the cast is unchecked.
                if (searchesString != null) searchesList = Gson().fromJson<Any>(
                    searchesString,
                    RecentSearchesTypeToken().type
                ) as ArrayList<RecentSearches>
                searchesList
            } else ArrayList<RecentSearches>()
        }
    }
}
