/*
 * Wraps a successful resource-list payload in ApiResult.Success and hands it to resources.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiResult
import com.ralratec.cfleda.entity.ResourceEntityWrapper

fun ExerciseViewModel.getResourceListSuccess(data: ResourceEntityWrapper) {
    resources.value = ApiResult.Success(data)
}
