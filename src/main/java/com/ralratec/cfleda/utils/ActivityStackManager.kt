/*
 * Holds activities in a list, appended on add and removed on remove by Activity's equals.
 */
package com.ralratec.cfleda.utils

import android.app.Activity

/**
 * The app's open activities, oldest first.
 */
object ActivityStackManager {
    private val activities = mutableListOf<Activity>()

    fun add(activity: Activity) {
        activities.add(activity)
    }

    fun remove(activity: Activity) {
        activities.remove(activity)
    }
}
