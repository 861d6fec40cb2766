/*
 * Copies the "isPublish" extra into a SuggestActivity. Another target type or a missing extra
 * changes nothing, so the field keeps its default of false.
 */
package com.ralratec.cfleda.ui.suggest

import androidx.annotation.Keep
import app.router.ExtraReader

@Keep
object `SuggestActivity__LRouter$$Autowired` {
    @JvmStatic
    fun autowiredInject(target: Any) {
        if (target !is SuggestActivity) return
        val autowired = ExtraReader.read(target, "isPublish", Boolean::class.java)
        if (autowired != null) {
            target.isPublish = autowired
        }
    }
}
