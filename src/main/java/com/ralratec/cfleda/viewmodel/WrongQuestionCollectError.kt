/*
 * Publishes a failure to wrongQuestionCollect by wrapping the exception in ApiResult.Error.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiException
import com.ralratec.cfleda.entity.ApiResult

fun ExerciseViewModel.wrongQuestionCollectError(
    e: ApiException
) {
    wrongQuestionCollect.value = ApiResult.Error(e)
}
