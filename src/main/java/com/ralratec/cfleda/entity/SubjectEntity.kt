package com.ralratec.cfleda.entity

/**
 * An exam subject with the sub-subjects a user can choose.
 */
data class SubjectEntity(val id: Int? = null, val name: String? = null, val children: List<SubSubjectEntity>? = null)
