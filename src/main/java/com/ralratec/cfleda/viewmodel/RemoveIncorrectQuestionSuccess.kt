/*
 * Shows the remove_incorrect_question toast, then resets incorrectQuestion to null; result is
 * ignored.
 */
package com.ralratec.cfleda.viewmodel

import app.res.StringRes
import ext.showToast

fun ExerciseViewModel.removeIncorrectQuestionSuccess(result: Any?) {
    showToast(StringRes.remove_incorrect_question)
    incorrectQuestion.value = null
}
