/*
 * Requests correct-ratio entries from the API service with the map given at construction, so every
 * invoke sends the same values.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiResponse
import com.ralratec.cfleda.entity.CorrectRatioEntity
import com.ralratec.cfleda.network.ApiClient

class GetCorrectRatioRequest(private val map: Map<String, Int>) {
    suspend operator fun invoke(): ApiResponse<MutableList<CorrectRatioEntity>> {
        return ApiClient.apiService.getCorrectRatio(map)
    }
}
