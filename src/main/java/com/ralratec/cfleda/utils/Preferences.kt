/*
 * Opens the app's private SharedPreferences files by name and stores objects in them as JSON
 * through one shared Gson instance.
 */
package com.ralratec.cfleda.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.ralratec.cfleda.MyApplication

internal val gson = Gson()

internal fun preferences(name: String): SharedPreferences =
    MyApplication.instance.getSharedPreferences(name, Context.MODE_PRIVATE)

/**
 * reified lets fromJson receive T's class. A missing key returns null without parsing.
 */
internal inline fun <reified T> SharedPreferences.getJson(key: String): T? =
    getString(key, null)?.let { gson.fromJson(it, T::class.java) }

internal fun SharedPreferences.putJson(key: String, value: Any?) {
    // A null value writes null, which removes the key, so getJson then returns null.
    edit().putString(key, value?.let { gson.toJson(it) }).apply()
}
