/*
 * Stores a received news detail in the holder that the view model exposes as
 * newsDetail.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.NewsDetailEntity

/**
 * 新闻资讯分类详情接收数据
 */
class GetNewsDetailResult(private val viewModel: ExerciseViewModel) {
    suspend operator fun invoke(data: NewsDetailEntity) {
        viewModel.newsDetail.setValue(data)
    }
}
