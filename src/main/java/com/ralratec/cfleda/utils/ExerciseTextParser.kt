package com.ralratec.cfleda.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.text.SpannableStringBuilder
import android.util.Base64

/**
 * Splits a question's or explanation's text into pieces for ExerciseTextLayout: texts, and
 * bitmaps for its images (<img src="data:image/...;base64,...">). A prefix (the type tag) goes in
 * front of the first text.
 */
object ExerciseTextParser {
    private val image = Regex("<img\\s+src=\"data:image/\\w+;base64,([^\"]*)\"\\s*/?>")

    @Suppress("UNUSED_PARAMETER")
    fun parse(context: Context, text: String, prefix: CharSequence? = null): List<Any> {
        val pieces = mutableListOf<Any>()
        var start = 0
        fun addText(end: Int) = text.substring(start, end).trim().takeIf { it.isNotEmpty() }?.let { pieces.add(it) }
        image.findAll(text).forEach { match ->
            addText(match.range.first)
            val bytes = Base64.decode(match.groupValues[1], Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { pieces.add(it) }
            start = match.range.last + 1
        }
        addText(text.length)
        if (prefix != null) {
            val first = pieces.firstOrNull() as? CharSequence
            if (first != null) pieces[0] = SpannableStringBuilder(prefix).append(" ").append(first)
            else pieces.add(0, prefix)
        }
        return pieces
    }
}
