package com.ralratec.cfleda

import android.app.Application

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: MyApplication
            private set

        /** Whether a screen of the app is in front; the login screens set it. */
        var isForeground = false
            private set

        fun setForeground(foreground: Boolean) {
            isForeground = foreground
        }
    }
}
