package com.ralratec.cfleda.entity

/**
 * The collection entry of a question, if it is in the user's wrong-question collection.
 */
data class IsIncorrectQuestionEntity(val id: Int? = null)
