/*
 * Suspends on the service's getWrongQuestionCollectList call, passing the map unchanged and
 * returning its raw ApiResponse.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiResponse
import com.ralratec.cfleda.entity.WrongQuestionCollectWrapper
import com.ralratec.cfleda.network.ApiClient

suspend fun wrongQuestionCollectListRequest(map: Map<String, Any>):
        ApiResponse<WrongQuestionCollectWrapper> =
    ApiClient.apiService.getWrongQuestionCollectList(map)
