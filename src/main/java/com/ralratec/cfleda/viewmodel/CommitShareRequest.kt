/*
 * Forwards the share parameter map to the API and returns its response as is.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiResponse
import com.ralratec.cfleda.network.ApiClient

internal suspend fun commitShareRequest(param: Map<String, Any>): ApiResponse<Any> {
    return ApiClient.apiService.commitShare(param)
}
