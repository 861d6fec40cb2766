package ext

import java.util.Locale

/** A percentage with one decimal, without the sign: 12.345f gives "12.3". */
fun formatPercent(percent: Float): String = String.format(Locale.US, "%.1f", percent)
