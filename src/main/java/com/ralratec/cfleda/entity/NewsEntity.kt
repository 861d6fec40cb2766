/*
 * One news article's id, title, body, source and link, all nullable.
 */
package com.ralratec.cfleda.entity

data class NewsEntity(
    val id: Int? = null,
    val title: String? = null,
    val content: String? = null,
    val source: String? = null,
    val link: String? = null
)
