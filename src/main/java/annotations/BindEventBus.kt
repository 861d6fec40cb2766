package annotations

/**
 * Marks a screen that receives events from the event bus (its base class registers it).
 */
@Target(AnnotationTarget.CLASS)
annotation class BindEventBus
