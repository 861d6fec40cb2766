package study.guide

import com.google.gson.reflect.TypeToken
import com.ralratec.cfleda.ui.cfld.data.ChapterEntityRecord
import com.ralratec.cfleda.utils.gson
import com.ralratec.cfleda.utils.preferences

/**
 * The chapters practised on this device, newest first.
 */
object ExerciseData {
    private const val KEY_RECORDS = "records"
    private val store get() = preferences("exercise_data")

    fun recordList(): List<ChapterEntityRecord> =
        store.getString(KEY_RECORDS, null)?.let { gson.fromJson(it, object : TypeToken<List<ChapterEntityRecord>>() {}.type) }
            ?: emptyList()

    /** Puts the record first, dropping an earlier one of the same chapter. */
    fun addRecord(record: ChapterEntityRecord) {
        val records = listOf(record) + recordList().filter { it.chapterId != record.chapterId }
        store.edit().putString(KEY_RECORDS, gson.toJson(records)).apply()
    }
}
