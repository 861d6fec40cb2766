/*
 * Reads the local question bank through an SQLiteOpenHelper: single questions, the category tree
 * and a chapter's question ids, plus the answers written to free-text questions. Every read goes
 * through one private query helper, which binds arguments as strings and maps each cursor row with
 * a lambda. Only the answer DAO switches to the IO dispatcher; the other DAOs run on the caller's
 * thread.
 */
package com.ralratec.cfleda.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.ralratec.cfleda.entity.database.Categories
import com.ralratec.cfleda.entity.database.Question
import com.ralratec.cfleda.entity.database.TextExerciseAnswer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Binds each argument through toString, so a null argument arrives as the text "null"; use closes
 * the cursor once all rows are drained into the list.
 */
private fun <T> SQLiteOpenHelper.query(sql: String, vararg args: Any?, row: (Cursor) -> T): List<T> =
    readableDatabase.rawQuery(sql, args.map { it.toString() }.toTypedArray()).use { c ->
        generateSequence { if (c.moveToNext()) row(c) else null }.toList()
    }

/**
 * getInt alone cannot tell SQL NULL from a number, so this checks isNull first.
 */
private fun Cursor.intOrNull(i: Int): Int? = if (isNull(i)) null else getInt(i)

class QuestionDao(private val helper: SQLiteOpenHelper) {

    // The id is the key, so at most one row is expected; firstOrNull gives null for an absent id.
    // "explain" is quoted because EXPLAIN is an SQL keyword.
    fun getQuestionById(id: Int): Question? =
        helper.query("SELECT id, type, question, options, answer, \"explain\" FROM question WHERE id = ?", id) {
            Question(it.getInt(0), it.getInt(1), it.getString(2), it.getString(3), it.getString(4), it.getString(5))
        }.firstOrNull()
}

class CategoryDao(private val helper: SQLiteOpenHelper) {

    /**
     * The column positions match both SELECTs below: id, name, type, parent_id.
     */
    private fun category(c: Cursor) = Categories(c.intOrNull(0), c.getString(1), c.getInt(2), c.intOrNull(3))

    fun getCategories(type: Int): List<Categories> =
        helper.query("SELECT id, name, type, parent_id FROM category WHERE type = ? ORDER BY id", type, row = ::category)

    /**
     * The test is parent_id = ?, so rows with a NULL parent_id never match here; the type-only
     * overload returns those rows.
     */
    fun getCategories(type: Int, parentId: Int?): List<Categories> =
        helper.query("SELECT id, name, type, parent_id FROM category WHERE type = ? AND parent_id = ? ORDER BY id",
            type, parentId, row = ::category)
}

/**
 * countQuestions runs one id query per chapter and adds up the list sizes, e.g. chapters of 12 and
 * 8 questions give 20.
 */
class ChapterDao(private val helper: SQLiteOpenHelper) {

    /** The question ids of a chapter, in order. */
    fun getQuestionIds(chapterId: Int?): List<Int> =
        helper.query("SELECT id FROM question WHERE chapter_id = ? ORDER BY id", chapterId) { it.getInt(0) }

    /** How many questions these chapters hold. */
    fun countQuestions(chapters: List<Categories>): Int = chapters.sumOf { getQuestionIds(it.id).size }
}

class TextExerciseAnswerDao(private val helper: SQLiteOpenHelper) {

    /** Saves the answer, replacing an earlier one to the same question. */
    suspend fun insert(answer: TextExerciseAnswer) = withContext(Dispatchers.IO) {
        // Only these two columns are written; under CONFLICT_REPLACE a row that clashes on a
        // unique or primary key is deleted first and the new row inserted.
        val values = ContentValues().apply {
            put("question_id", answer.questionId)
            put("answer", answer.answer)
        }
        // The result of the suspend call is the new row id, or -1 if the insert failed.
        helper.writableDatabase.insertWithOnConflict("text_exercise_answer", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    suspend fun getAnswer(questionId: Int): TextExerciseAnswer? = withContext(Dispatchers.IO) {
        // query opens readableDatabase itself, so both the open and the read happen on the IO
        // thread.
        helper.query("SELECT question_id, answer FROM text_exercise_answer WHERE question_id = ?", questionId) {
            TextExerciseAnswer(it.getInt(0), it.getString(1))
        }.firstOrNull()
    }
}
