/*
 * Passes params to the sendSmsCode endpoint; its payload is untyped, so the result is
 * ApiResponse<Any?>.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiResponse
import com.ralratec.cfleda.network.ApiClient

private suspend fun sendSmsCode(params: Map<String, String>): ApiResponse<Any?> {
    return ApiClient.apiService.sendSmsCode(params);
}
