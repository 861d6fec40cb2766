/*
 * Stores the status entity, or null, into the view model's incorrectQuestion.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.IsIncorrectQuestionEntity

fun ExerciseViewModel.isIncorrectQuestionSuccess(entity: IsIncorrectQuestionEntity?) {
    incorrectQuestion.value = entity
}
