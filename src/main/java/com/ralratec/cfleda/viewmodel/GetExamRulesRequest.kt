/*
 * Requests exam rules from the API service with the map given at construction and returns the full
 * response wrapper.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiResponse
import com.ralratec.cfleda.entity.ExamRuleEntity
import com.ralratec.cfleda.network.ApiClient

class GetExamRulesRequest(private val map: Map<String, Int>) {
    suspend operator fun invoke(): ApiResponse<MutableList<ExamRuleEntity>> {
        return ApiClient.apiService.getExamRules(map)
    }
}
