/*
 * One chapter's right and wrong answer counts, as getCorrectRatio returns them.
 */
package com.ralratec.cfleda.entity

data class CorrectRatioEntity(val chapter_id: Int? = null, val correct_count: Int? = null, val incorrect_count: Int? = null)
