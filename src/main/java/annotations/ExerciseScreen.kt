package annotations

/**
 * Marks a screen that shows one question.
 */
@Target(AnnotationTarget.CLASS)
annotation class ExerciseScreen
