package annotations

/**
 * Marks a page (screen or tab) that the router knows.
 */
@Target(AnnotationTarget.CLASS)
annotation class Page
