/*
 * Wraps the news-list ApiException in ApiResult.Error for newsItems.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiException
import com.ralratec.cfleda.entity.ApiResult

fun ExerciseViewModel.getNewsListError(e: ApiException) {
    newsItems.value = ApiResult.Error(e)
}
