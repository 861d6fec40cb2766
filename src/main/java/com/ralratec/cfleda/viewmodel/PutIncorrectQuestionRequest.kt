package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiResponse
import com.ralratec.cfleda.entity.IsIncorrectQuestionEntity
import com.ralratec.cfleda.network.ApiClient

/**
 * 加入错题
 */

suspend fun putIncorrectQuestionRequest(map: Map<String, Int>):ApiResponse<IsIncorrectQuestionEntity> = ApiClient.apiService.putIncorrectQuestion(map)
