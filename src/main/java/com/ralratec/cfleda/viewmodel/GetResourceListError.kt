/*
 * Wraps the resource-list ApiException in ApiResult.Error for resources.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiException
import com.ralratec.cfleda.entity.ApiResult

fun ExerciseViewModel.getResourceListError(e: ApiException) {
    resources.value = ApiResult.Error(e)
}
