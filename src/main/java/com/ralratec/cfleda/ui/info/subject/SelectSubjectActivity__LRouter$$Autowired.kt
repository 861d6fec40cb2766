/*
 * Sets isReselect on a SelectSubjectActivity from ExtraReader's value, leaving it untouched for
 * other targets or when no Boolean comes back.
 */
package com.ralratec.cfleda.ui.info.subject

import androidx.annotation.Keep
import app.router.ExtraReader

@Keep
object `SelectSubjectActivity__LRouter$$Autowired` {
    @JvmStatic
    fun autowiredInject(target: Any) {
        if (target is SelectSubjectActivity) {
            ExtraReader.read(
                target, "isReselect", Boolean::class.java
            )?.let { injected -> target.isReselect = injected }
        }
    }
}
