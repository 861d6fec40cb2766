/*
 * Passes the phone-change parameters to the API and returns its raw response.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiResponse
import com.ralratec.cfleda.network.ApiClient

internal suspend fun changePhoneRequest(map: Map<String, String>): ApiResponse<Any> {
    return ApiClient.apiService.changePhone(map)
}
