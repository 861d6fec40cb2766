/*
 * Calls refreshToken on ApiClient.apiService without arguments and returns its ApiResponse
 * directly.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiResponse
import com.ralratec.cfleda.entity.RefreshTokenEntity
import com.ralratec.cfleda.network.ApiClient

private suspend fun refreshToken(): ApiResponse<RefreshTokenEntity> {
    return ApiClient.apiService.refreshToken();
}
