/*
 * Requests a single news detail with a map of mixed-type values and returns the full response
 * wrapper.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiResponse
import com.ralratec.cfleda.entity.NewsDetailEntity
import com.ralratec.cfleda.network.ApiClient

/**
 * 获取详情网络请求
 */
class GetNewsDetailRequest(private val map: Map<String, Any>) {
    suspend operator fun invoke(): ApiResponse<NewsDetailEntity> {
        return ApiClient.apiService.getNewsDetail(map)
    }
}
