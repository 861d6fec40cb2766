/*
 * Publishes the loaded wrapper to wrongQuestionCollect as ApiResult.Success, the counterpart of
 * wrongQuestionCollectError.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiResult
import com.ralratec.cfleda.entity.WrongQuestionCollectWrapper

fun ExerciseViewModel.wrongQuestionCollectSuccess(
    wrapper: WrongQuestionCollectWrapper
) {
    wrongQuestionCollect.value = ApiResult.Success(wrapper)
}
