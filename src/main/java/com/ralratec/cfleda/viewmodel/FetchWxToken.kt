package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiResponse
import com.ralratec.cfleda.entity.WxTokenEntity
import com.ralratec.cfleda.network.ApiClient

/**
 * Unlike the other calls, the response code here never comes from the server.
 */
internal suspend fun fetchWxToken(params: Map<String, String>): ApiResponse<WxTokenEntity> {
    // The endpoint returns the bare token entity; wrap it as a successful response
    val entity = ApiClient.apiService.wxToken(params);
    return ApiResponse(code = 0, data = entity);
}
