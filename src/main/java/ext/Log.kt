/*
 * Writes debug log lines under the fixed tag "cfleda".
 */
package ext

import android.util.Log

fun logD(msg: String) {
    Log.d("cfleda", msg)
}
