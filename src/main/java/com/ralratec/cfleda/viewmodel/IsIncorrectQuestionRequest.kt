package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiResponse
import com.ralratec.cfleda.entity.IsIncorrectQuestionEntity
import com.ralratec.cfleda.network.ApiClient

/**
 * 判断题目是否错题了
 */

suspend fun isIncorrectQuestionRequest(map: Map<String, Int>):
        ApiResponse<IsIncorrectQuestionEntity?> =
    ApiClient.apiService.isIncorrectQuestion(map)
