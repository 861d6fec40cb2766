/*
 * Forwards the string map to the API service's upload-URL call and returns its raw response.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiResponse
import com.ralratec.cfleda.entity.UploadUrlEntity
import com.ralratec.cfleda.network.ApiClient

suspend fun ExerciseViewModel.getUploadUrlRequest(data: Map<String, String>): ApiResponse<UploadUrlEntity> =
    ApiClient.apiService.getUploadUrl(data)
