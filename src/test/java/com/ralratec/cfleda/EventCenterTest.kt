/*
 * Checks that EventCenter delivers each of its nine event kinds to registered listeners on the
 * main looper, newest registration first, and that a removed listener hears nothing more. Both
 * Recorders append "name:event" to one shared log, so a single list shows the order across
 * listeners and the order of events. Nothing reaches the log until the main looper is idled. Both
 * listeners are removed at the end, so this test's recorders do not hear events sent by later
 * tests in the run.
 */
package com.ralratec.cfleda

import android.os.Looper
import com.star.sdk.events.EventCenter
import listener.EventListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EventCenterTest {

    private class Recorder(val name: String, val log: MutableList<String>) : EventListener {
        private fun record(event: String) {
            // A listener call off the main thread fails here with an IllegalStateException, which
            // is how the test proves main-thread delivery.
            check(Looper.myLooper() == Looper.getMainLooper())
            log.add("$name:$event")
        }
        override fun onAgreementPolicy() = record("agree")
        override fun onDisAgreementPolicy(openPP: Boolean) = record("disagree $openPP")
        override fun onBringToFront() = record("front")
        override fun onSendToBack() = record("back")
        override fun onCanBHChanged(canBH: Boolean) = record("canBH $canBH")
        override fun onRValueChanged(value: Float) = record("r $value")
        override fun onTimeTick() = record("tick")
        override fun onUDICreated(userData: String) = record("udi $userData")
        override fun onUpdateChannel(channel: String, code: String) = record("channel $channel $code")
    }

    @Test
    fun eventsReachTheListenersOnTheMainThreadLastRegisteredFirst() {
        val log = mutableListOf<String>()
        val first = Recorder("a", log)
        val second = Recorder("b", log)
        EventCenter.addListener(first)
        EventCenter.addListener(second)
        EventCenter.doAgreementPloic()
        EventCenter.doDisAgreementPloic(true)
        EventCenter.doBringtoFront()
        EventCenter.doSendtoBack()
        EventCenter.doCanBHChanged(false)
        EventCenter.doRValueChanged(1.5f)
        EventCenter.doTimeTick()
        EventCenter.doUDICreated("u1")
        EventCenter.doUpdateChannel("c", "7")
        // Delivery is posted to the main looper, and idling runs it so the log is full before the
        // assertion.
        ShadowLooper.idleMainLooper()
        val events = listOf("agree", "disagree true", "front", "back", "canBH false", "r 1.5", "tick", "udi u1", "channel c 7")
        // For each event the expected order is b then a, for example "b:agree", "a:agree", then
        // "b:disagree true": the last listener registered hears each event first, and events keep
        // the order they were sent in.
        assertEquals(events.flatMap { listOf("b:$it", "a:$it") }, log)

        log.clear()
        EventCenter.removeListener(second)
        EventCenter.doTimeTick()
        ShadowLooper.idleMainLooper()
        // The tick was already delivered by the idle above, so removing first here does not change
        // the log that is checked next.
        EventCenter.removeListener(first)
        assertEquals(listOf("a:tick"), log)
    }
}
