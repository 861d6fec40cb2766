package annotations

/**
 * Marks a fragment shown as a page of a screen.
 */
@Target(AnnotationTarget.CLASS)
annotation class Page
