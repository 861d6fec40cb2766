/*
 * A total and a list of articles, as getNewsList returns them.
 */
package com.ralratec.cfleda.entity

data class NewsEntityWrapper(val total: Int? = null, val list: List<NewsEntity>? = null)
