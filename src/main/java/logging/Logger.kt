/*
 * Writes error log lines under the tag "EventCenter".
 */
package logging

import android.util.Log

object Logger {
    private const val TAG = "EventCenter"

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
