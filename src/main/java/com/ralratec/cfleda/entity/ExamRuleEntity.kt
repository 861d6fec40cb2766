package com.ralratec.cfleda.entity

/**
 * The rules of one exam: its date (yyyy-MM-dd), its web address and its two PDFs.
 */
data class ExamRuleEntity(
    val exam_date: String? = null,
    val direct_url: String? = null,
    val outline_pdf: String? = null,
    val exam_pdf: String? = null
)
