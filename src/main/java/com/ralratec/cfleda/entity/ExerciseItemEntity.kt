package com.ralratec.cfleda.entity

/**
 * One option of a question: its letter and text; correct is null (unmarked), 1 right, 2 picked
 * wrong, 3 a right option that was not picked.
 */
data class ExerciseItemEntity(
    val index: String?,
    val content: String?,
    var correct: Int? = null,
    var isSelected: Boolean = false
)
