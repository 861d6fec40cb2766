/*
 * Stand-in for WeChat sign-in, which is not rebuilt here: login() answers at once the way
 * WeChat's authorisation callback would, with a fresh auth code posted as Event(1, code).
 */
package com.ralratec.cfleda.utils

import com.ralratec.cfleda.entity.Event
import java.util.UUID

object WeChatLoginHelper {

    fun login() {
        EventBusUtils.post(Event(1, "wx-" + UUID.randomUUID()))
    }
}
