/*
 * Fetches the suggestion list from the API and returns the typed response without inspecting it.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiResponse
import com.ralratec.cfleda.entity.SuggestEntity
import com.ralratec.cfleda.network.ApiClient

internal suspend fun suggestListRequest(): ApiResponse<List<SuggestEntity>> {
    return ApiClient.apiService.suggestList()
}
