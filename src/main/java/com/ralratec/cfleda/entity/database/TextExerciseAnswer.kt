package com.ralratec.cfleda.entity.database

/** The answer written to a free-text question. */
data class TextExerciseAnswer(val questionId: Int, val answer: String)
