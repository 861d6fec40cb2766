package com.ralratec.cfleda.ui.cfld

import annotation.Preserved
import router.ParamReader

/** Injects route parameters into CfldZxInfoActivity. **/
@Preserved
object `CfldZxInfoActivity__LRouter$$Autowired` {
    @JvmStatic fun autowiredInject(target: Any) {
        (target as? CfldZxInfoActivity)?.apply {
            // Only parameters that are present overwrite fields. A target of another type is
            // ignored.
            ParamReader.getParam(this, "titleResId", Int::class.java)?.let { this.titleResId = it }
            ParamReader.getParam(this, "content", String::class.java)?.let { this.content = it }
            }
    }
}
