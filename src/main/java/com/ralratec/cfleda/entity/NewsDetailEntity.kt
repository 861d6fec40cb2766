/*
 * The news detail answer, with the one article under info.
 */
package com.ralratec.cfleda.entity

data class NewsDetailEntity(val info: NewsEntity? = null)
