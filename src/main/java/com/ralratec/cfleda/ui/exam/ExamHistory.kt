package com.ralratec.cfleda.ui.exam

import com.google.gson.reflect.TypeToken
import com.ralratec.cfleda.entity.ChapterEntity
import com.ralratec.cfleda.utils.gson
import com.ralratec.cfleda.utils.preferences

/** An exam taken: its paper with the answers given (chapter.exam), the score and when it ended. */
data class ExamRecord(val chapter: ChapterEntity, val score: Int, val time: Long)

/**
 * The exams taken on this device, newest first.
 */
object ExamHistory {
    private const val KEY_RECORDS = "records"
    private val store get() = preferences("exam_history")

    fun records(): List<ExamRecord> =
        store.getString(KEY_RECORDS, null)?.let { gson.fromJson(it, object : TypeToken<List<ExamRecord>>() {}.type) }
            ?: emptyList()

    fun add(record: ExamRecord) {
        store.edit().putString(KEY_RECORDS, gson.toJson(listOf(record) + records())).apply()
    }
}
