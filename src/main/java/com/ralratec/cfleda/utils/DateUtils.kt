package com.ralratec.cfleda.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    /** Month and day of the time, as "07-15". */
    fun formatMMDD(millis: Long): String = SimpleDateFormat("MM-dd", Locale.getDefault()).format(Date(millis))
}
