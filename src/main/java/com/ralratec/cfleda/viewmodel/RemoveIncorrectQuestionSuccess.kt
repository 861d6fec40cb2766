package com.ralratec.cfleda.viewmodel

import app.res.StringRes
import utils.ToastUtils

fun ExerciseViewModel.removeIncorrectQuestionSuccess(result: Any?) {
    ToastUtils.show(StringRes.remove_incorrect_question)
    // The response body is ignored; null is posted in place of an entity.
    incorrectQuestionData().k(null)
}
