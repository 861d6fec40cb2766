/*
 * An exam paper's given answers, one entry per question id; both classes are Parcelable and
 * Serializable, like the ChapterEntity that carries them.
 */
package com.ralratec.cfleda.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/** An exam paper's answers, one per question. */
@Parcelize
data class ExamEntity(val questions: List<ExamQuestionEntity>? = null) : Parcelable, Serializable

@Parcelize
data class ExamQuestionEntity(val question_id: Int? = null, val answer: String? = null) : Parcelable, Serializable
