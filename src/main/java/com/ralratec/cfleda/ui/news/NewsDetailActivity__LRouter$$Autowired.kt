package com.ralratec.cfleda.ui.news

import t0.a_2

@a_2
object `NewsDetailActivity__LRouter$$Autowired` {

    @JvmStatic
    fun autowiredInject(target: Any) {
        // Other targets are ignored.
        if (target !is NewsDetailActivity) {
            return
        }
        (p4.a_2.b(target, "id", Int::class.java) as Int?)?.let {
            target.newsId = it
        }
    }
}
