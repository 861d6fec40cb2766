package com.ralratec.cfleda.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * A set of questions to practise: a chapter of a subject, a collected wrong question, or an exam
 * paper (exam, with the answers given). The counts are the server's answer statistics.
 */
@Parcelize
class ChapterEntity(
    val subjectId: Int? = null,
    val chapterId: Int? = null,
    val name: String? = null,
    val questionIds: List<Int>? = null,
    var correctCount: Int? = null,
    var incorrectCount: Int? = null,
    val exam: ExamEntity? = null,
    val isFromCollect: Boolean = false
) : Parcelable, Serializable
