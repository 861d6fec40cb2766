/*
 * Forwards the map to the API service's resource-list call and returns its raw response.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiResponse
import com.ralratec.cfleda.entity.ResourceEntityWrapper
import com.ralratec.cfleda.network.ApiClient

suspend fun ExerciseViewModel.getResourceListRequest(data: Map<String, Any>): ApiResponse<ResourceEntityWrapper> =
    ApiClient.apiService.getResourceList(data)
