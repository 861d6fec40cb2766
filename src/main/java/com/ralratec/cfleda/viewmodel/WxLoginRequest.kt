/*
 * Passes the login parameters to ApiClient.apiService.wxLogin and returns its ApiResponse
 * unchanged.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiResponse
import com.ralratec.cfleda.entity.UserInfoEntity
import com.ralratec.cfleda.network.ApiClient

internal suspend fun wxLoginRequest(params: Map<String, String>): ApiResponse<UserInfoEntity> {
    return ApiClient.apiService.wxLogin(params)
}
