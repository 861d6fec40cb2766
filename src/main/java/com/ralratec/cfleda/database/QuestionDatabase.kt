package com.ralratec.cfleda.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The local question bank. It is built on first open from the schema and data of the asset
 * question_bank.sql; the answers written to free-text questions are kept in it too.
 */
class QuestionDatabase(private val context: Context) : SQLiteOpenHelper(context, "question_bank.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        val script = context.assets.open("question_bank.sql").bufferedReader().use { it.readText() }
        script.lines().filterNot { it.startsWith("--") }.joinToString("\n")
            .split(";\n").map { it.trim() }.filter { it.isNotEmpty() }
            .forEach { db.execSQL(it) }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun questionDao() = QuestionDao(this)

    fun categoryDao() = CategoryDao(this)

    fun chapterDao() = ChapterDao(this)

    fun textExerciseAnswerDao() = TextExerciseAnswerDao(this)
}
