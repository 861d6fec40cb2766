package com.ralratec.cfleda.ui.exam

import com.ralratec.cfleda.entity.ChapterEntity
import com.ralratec.cfleda.utils.getJson
import com.ralratec.cfleda.utils.preferences
import com.ralratec.cfleda.utils.putJson

/** An exam taken: its paper with the answers given (chapter.exam), the score and when it ended. */
data class ExamRecord(val chapter: ChapterEntity, val score: Int, val time: Long)

/**
 * The exams taken on this device, newest first.
 */
object ExamHistory {
    private const val KEY_RECORDS = "records"
    private val store get() = preferences("exam_history")

    fun records(): List<ExamRecord> = store.getJson<Array<ExamRecord>>(KEY_RECORDS)?.toList() ?: emptyList()

    fun add(record: ExamRecord) {
        store.putJson(KEY_RECORDS, listOf(record) + records())
    }
}
