package annotations

/**
 * Marks a screen that the router can open.
 */
@Target(AnnotationTarget.CLASS)
annotation class Route
