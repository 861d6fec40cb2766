package app.router

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Reads a route parameter for the generated injectors: the extra (activity) or argument
 * (fragment) under key, if it is of the asked type.
 */
object ExtraReader {

    fun <T> read(target: Any, key: String, type: Class<T>): T? {
        val extras = when (target) {
            is Activity -> target.intent?.extras
            is Fragment -> target.arguments
            else -> null
        } ?: return null
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val value = extras.get(key) ?: return null
        return if (type.isPrimitive || type.isInstance(value)) value as T else null
    }
}
