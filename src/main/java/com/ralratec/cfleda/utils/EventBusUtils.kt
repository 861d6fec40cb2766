/*
 * Wraps the default EventBus. register skips subscribers that are already registered, so a
 * repeated call does nothing. unregister and post go straight through.
 */
package com.ralratec.cfleda.utils

import com.ralratec.cfleda.entity.Event
import org.greenrobot.eventbus.EventBus

object EventBusUtils {

    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }

    fun post(event: Event) {
        EventBus.getDefault().post(event)
    }
}
