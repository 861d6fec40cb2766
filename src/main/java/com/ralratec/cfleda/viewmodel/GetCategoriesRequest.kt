/*
 * Fetches subject categories through the shared API service and returns the whole response
 * wrapper, not just the list.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiResponse
import com.ralratec.cfleda.entity.SubjectEntity
import com.ralratec.cfleda.network.ApiClient

class GetCategoriesRequest {
    suspend operator fun invoke(): ApiResponse<MutableList<SubjectEntity>> {
        return ApiClient.apiService.getCategories()
    }
}
