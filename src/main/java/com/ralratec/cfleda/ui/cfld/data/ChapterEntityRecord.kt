/*
 * Serializable value holder that pairs a chapter's title and date with its id and optional subject
 * and chapter entities.
 */
package com.ralratec.cfleda.ui.cfld.data

import com.ralratec.cfleda.entity.ChapterEntity
import com.ralratec.cfleda.entity.SubSubjectEntity
import java.io.Serializable

class ChapterEntityRecord(
    val title: String = "",
    val date: String = "",
    val chapterId: Int? = null,
    val subSubjectEntity: SubSubjectEntity? = null,
    val chapterEntity: ChapterEntity? = null
) : Serializable
