/*
 * Wraps a successful news-list payload in ApiResult.Success and hands it to newsItems.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiResult
import com.ralratec.cfleda.entity.NewsEntityWrapper

fun ExerciseViewModel.getNewsListSuccess(data: NewsEntityWrapper) {
    newsItems.value = ApiResult.Success(data)
}
