/*
 * Hands out a single QuestionDatabase and reopens it whenever MyApplication.instance is not the
 * application it was opened for, closing the old database first.
 */
package com.ralratec.cfleda.utils

import com.ralratec.cfleda.MyApplication
import com.ralratec.cfleda.database.QuestionDatabase

/**
 * Opens the local question bank once per application.
 */
object DatabaseProvider {
    private var app: MyApplication? = null
    private var database: QuestionDatabase? = null

    /**
     * Synchronized, so concurrent callers cannot each open a database or close one that another
     * caller is using.
     */
    @Synchronized
    fun getDatabase(): QuestionDatabase? {
        if (app !== MyApplication.instance) {
            database?.close()
            app = MyApplication.instance
            database = QuestionDatabase(MyApplication.instance)
        }
        return database
    }
}
