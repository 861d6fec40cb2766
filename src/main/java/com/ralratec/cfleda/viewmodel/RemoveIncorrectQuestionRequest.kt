package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiResponse
import com.ralratec.cfleda.network.ApiClient

/**
 * 题目移除错题
 */

suspend fun removeIncorrectQuestionRequest(map: Map<String, Int>):ApiResponse<Any?> =
    ApiClient.apiService.removeIncorrectQuestion(map)
