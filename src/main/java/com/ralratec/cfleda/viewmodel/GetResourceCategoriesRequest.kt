/*
 * Suspends on the API service's resource-categories call, which takes no parameters, and returns
 * its raw response unchanged.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiResponse
import com.ralratec.cfleda.entity.ResourceTitleWrapperEntity
import com.ralratec.cfleda.network.ApiClient

suspend fun ExerciseViewModel.getResourceCategoriesRequest(): ApiResponse<ResourceTitleWrapperEntity> =
    ApiClient.apiService.getResourceCategories()
