package com.ralratec.cfleda.utils

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale

object DateUtils {

    /** Month and day of the time, as "07-15". */
    fun formatMMDD(millis: Long): String = SimpleDateFormat("MM-dd", Locale.getDefault()).format(Date(millis))

    /** Days from today to the date ("yyyy-MM-dd"); 0 when it is past or unreadable. */
    fun daysUntil(date: String?): Int {
        val day = runCatching { LocalDate.parse(date) }.getOrNull() ?: return 0
        return ChronoUnit.DAYS.between(LocalDate.now(), day).toInt().coerceAtLeast(0)
    }
}
