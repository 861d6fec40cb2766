package annotations

/**
 * Marks a screen that takes EventBus events (BaseActivity and BaseFragment register every screen).
 */
@Target(AnnotationTarget.CLASS)
annotation class BindEventBus
