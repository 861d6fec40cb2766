/*
 * Fans SDK events out to every registered EventListener in a singleton list. Each do* method
 * launches a coroutine on a new MainScope, so listeners run later on the main dispatcher rather
 * than inside the caller, and the list is read when that coroutine runs. addListener and
 * removeListener change the same list that those loops walk.
 */
package com.star.sdk.events

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import listener.EventListener
import logging.Logger
import strings.StringDecoder

object EventCenter {
    // Listeners are notified from the last registered to the first.
    private val listeners = arrayListOf<EventListener?>()
    fun doAgreementPloic() {
        MainScope().launch {
            // The size is read once before walking down by index; with three listeners the loop
            // visits indices 2, 1 and then 0.
            for (i in listeners.size-1 downTo 0) {
                val listener = listeners[i]
                // Logs each slot, whether it is null and its index before the callback.
                Logger.e("${StringDecoder.decode("", "")}${listener}   ${listener==null}$i")
                listener?.onAgreementPolicy()
            }
        }
    }

    fun doBringtoFront() {
        MainScope().launch {
            for (i in listeners.size-1 downTo 0) {
                listeners[i]?.onBringToFront()
            }
        }
    }

    fun doCanBHChanged(canBH: Boolean) {
        MainScope().launch {
            for (i in listeners.size-1 downTo 0) {
                listeners[i]?.onCanBHChanged(canBH)
            }
        }
    }

    fun doDisAgreementPloic(openPP: Boolean) {
        MainScope().launch {
            for (i in listeners.size-1 downTo 0) {
                listeners[i]?.onDisAgreementPolicy(openPP)
            }
        }
    }

    fun doRValueChanged(value: Float) {
        MainScope().launch {
            for (i in listeners.size-1 downTo 0) {
                listeners[i]?.onRValueChanged(value)
            }
        }
    }

    fun doSendtoBack() {
        MainScope().launch {
            for (i in listeners.size-1 downTo 0) {
                listeners[i]?.onSendToBack()
            }
        }
    }

    fun doTimeTick() {
        MainScope().launch {
            for (i in listeners.size-1 downTo 0) {
                listeners[i]?.onTimeTick()
            }
        }
    }

    fun doUDICreated(userData: String) {
        MainScope().launch {
            for (i in listeners.size-1 downTo 0) {
                listeners[i]?.onUDICreated(userData)
            }
        }
    }

    fun doUpdateChannel(channel: String, code: String) {
        MainScope().launch {
            for (i in listeners.size-1 downTo 0) {
                listeners[i]?.onUpdateChannel(channel, code)
            }
        }
    }

    /**
     * Duplicates are kept, so a listener added twice is notified twice per event.
     */
    fun addListener(listener: EventListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: EventListener) {
        // remove drops only the first equal entry, so one of two duplicate registrations stays.
        if (listeners.contains(listener)) listeners.remove(listener)
    }
}
