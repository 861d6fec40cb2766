/*
 * Stand-in for the LRouter library, which no registry serves: inject() runs the
 * `<Class>__LRouter$$Autowired` object that LRouter's code generator wrote for the target's
 * class, which copies the route's extras into the target's fields.
 */
package com.aleyn.router

object LRouter {

    fun inject(target: Any) {
        val injector = try {
            Class.forName(target.javaClass.name + "__LRouter\$\$Autowired")
        } catch (e: ClassNotFoundException) {
            return
        }
        injector.getMethod("autowiredInject", Any::class.java).invoke(null, target)
    }
}
