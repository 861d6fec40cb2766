package com.ralratec.cfleda.entity.database

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A question of the bank. type: 1 single choice, 2 multiple choice, 3 true/false, 4 free text;
 * options is a JSON object of letters to texts, answer the right letters.
 */
@Parcelize
data class Question(
    val id: Int,
    val type: Int,
    val question: String?,
    val options: String?,
    val answer: String?,
    val explain: String?
) : Parcelable
