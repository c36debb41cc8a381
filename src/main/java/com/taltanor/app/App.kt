/*
 * Holds the single Application object in a companion so other code can reach it or its context
 * without a Context parameter, and creates the SharedPrefManager instance at startup.
 */
package com.taltanor.app

import android.app.Application
import android.content.Context
import com.taltanor.db.SharedPrefManager

class App : Application() {
    companion object {
        private var instance: App? = null
        var appContext: Context? = null

        fun applicationContext(): App {
            return instance as App
        }
    }

    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()

        appContext = applicationContext

        SharedPrefManager.getInstance(applicationContext)
    }
}
