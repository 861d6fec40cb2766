package com.ralratec.cfleda.utils

import com.ralratec.cfleda.R

object QuestionTypeHelper {

    /** The name of a question type: 1 single choice, 2 multiple choice, 3 true/false, else free text. */
    fun getTypeNameRes(type: Int): Int = when (type) {
        1 -> R.string.question_type_single
        2 -> R.string.question_type_multiple
        3 -> R.string.question_type_judge
        else -> R.string.question_type_text
    }
}
