/*
 * Copies the titleResId and content extras read through ExtraReader into a CfldZxInfoActivity
 * target. A field stays unchanged when its read gives null, and targets of any other type are
 * ignored.
 */
package com.ralratec.cfleda.ui.cfld

import androidx.annotation.Keep
import app.router.ExtraReader

/** Injects route parameters into CfldZxInfoActivity. **/
@Keep
object `CfldZxInfoActivity__LRouter$$Autowired` {
    @JvmStatic fun autowiredInject(target: Any) {
        (target as? CfldZxInfoActivity)?.apply {
            ExtraReader.read(this, "titleResId", Int::class.java)?.let { this.titleResId = it }
            ExtraReader.read(this, "content", String::class.java)?.let { this.content = it }
            }
    }
}
