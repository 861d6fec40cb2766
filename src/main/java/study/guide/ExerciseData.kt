package study.guide

import com.ralratec.cfleda.ui.cfld.data.ChapterEntityRecord
import com.ralratec.cfleda.utils.getJson
import com.ralratec.cfleda.utils.preferences
import com.ralratec.cfleda.utils.putJson

/**
 * The chapters practised on this device, newest first.
 */
object ExerciseData {
    private const val KEY_RECORDS = "records"
    private val store get() = preferences("exercise_data")

    fun recordList(): List<ChapterEntityRecord> =
        store.getJson<Array<ChapterEntityRecord>>(KEY_RECORDS)?.toList() ?: emptyList()

    /** Puts the record first, dropping an earlier one of the same chapter. */
    fun addRecord(record: ChapterEntityRecord) {
        val records = listOf(record) + recordList().filter { it.chapterId != record.chapterId }
        store.putJson(KEY_RECORDS, records)
    }
}
