package annotations

/**
 * Marks a screen whose views are tracked.
 */
@Target(AnnotationTarget.CLASS)
annotation class ScreenTrack
