/*
 * Asks ApiClient.apiService for the user info and hands back its ApiResponse as is, without
 * inspecting it.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiResponse
import com.ralratec.cfleda.entity.UserInfoEntity
import com.ralratec.cfleda.network.ApiClient

private suspend fun fetchUserInfo(): ApiResponse<UserInfoEntity> {
    return ApiClient.apiService.userInfo();
}
