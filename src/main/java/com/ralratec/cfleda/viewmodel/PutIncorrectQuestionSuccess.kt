/*
 * Writes the non-null entity returned by the add call into incorrectQuestion.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.IsIncorrectQuestionEntity

fun ExerciseViewModel.putIncorrectQuestionSuccess(entity: IsIncorrectQuestionEntity) {
    incorrectQuestion.value = entity
}
