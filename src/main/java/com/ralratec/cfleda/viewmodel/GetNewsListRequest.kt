/*
 * Forwards the query map to the API service's news-list call and returns its raw response.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiResponse
import com.ralratec.cfleda.entity.NewsEntityWrapper
import com.ralratec.cfleda.network.ApiClient

suspend fun ExerciseViewModel.getNewsListRequest(map: Map<String, Any>): ApiResponse<NewsEntityWrapper> =
    ApiClient.apiService.getNewsList(map)
