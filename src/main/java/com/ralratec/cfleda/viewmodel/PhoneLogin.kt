/*
 * Sends the params map to ApiClient.apiService.phoneLogin and returns its ApiResponse of user info
 * directly.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiResponse
import com.ralratec.cfleda.entity.UserInfoEntity
import com.ralratec.cfleda.network.ApiClient

private suspend fun phoneLogin(params: Map<String, String>): ApiResponse<UserInfoEntity> {
    return ApiClient.apiService.phoneLogin(params);
}
