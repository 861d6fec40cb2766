/*
 * Reads the "entity" extra as a SuggestEntity and stores it in SuggestDetailActivity.suggest. A
 * null result or another target type leaves suggest null, and the detail screen then shows no
 * text.
 */
package com.ralratec.cfleda.ui.suggest

import androidx.annotation.Keep
import app.router.ExtraReader
import com.ralratec.cfleda.entity.SuggestEntity

@Keep
object `SuggestDetailActivity__LRouter$$Autowired` {
    @JvmStatic
    fun autowiredInject(target: Any) {
        if (target is SuggestDetailActivity) {
            val autowired = ExtraReader.read(target, "entity", SuggestEntity::class.java)
            if (autowired != null) {
                target.suggest = autowired
            }
        }
    }
}
