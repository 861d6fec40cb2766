/*
 * Reads the "id" extra as an Int into a NewsDetailActivity's newsId. Other targets are ignored,
 * and a null read leaves newsId unchanged.
 */
package com.ralratec.cfleda.ui.news

import androidx.annotation.Keep
import app.router.ExtraReader

@Keep
object `NewsDetailActivity__LRouter$$Autowired` {

    @JvmStatic
    fun autowiredInject(target: Any) {
        if (target !is NewsDetailActivity) {
            return
        }
        ExtraReader.read(target, "id", Int::class.java)?.let {
            target.newsId = it
        }
    }
}
