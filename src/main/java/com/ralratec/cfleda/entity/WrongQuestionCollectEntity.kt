package com.ralratec.cfleda.entity

/**
 * A question answered wrong: how often and when last, and the sub-subject it belongs to.
 */
data class WrongQuestionCollectEntity(
    val question_id: Int? = null,
    val name: String? = null,
    val updated_at: String? = null,
    val incorrect_count: Int? = null,
    val subSubjectEntity: SubSubjectEntity? = null
)
