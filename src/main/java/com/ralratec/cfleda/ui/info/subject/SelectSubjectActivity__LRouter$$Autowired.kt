/*
 * Sets isReselect on a SelectSubjectActivity from ParamInjector's value, leaving it untouched for
 * other targets or when no Boolean comes back.
 */
package com.ralratec.cfleda.ui.info.subject

import meta.RouterGenerated
import param.ParamInjector

@RouterGenerated
object `SelectSubjectActivity__LRouter$$Autowired` {
    @JvmStatic
    fun autowiredInject(target: Any) {
        if (target is SelectSubjectActivity) {
            (ParamInjector.instance.getParam(
                target, "isReselect", Boolean::class.java
            ) as Boolean?)?.let { injected -> target.isReselect = injected }
        }
    }
}
