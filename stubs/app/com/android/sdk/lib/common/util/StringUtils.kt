/*
 * Stand-in for the string helper of an Android SDK library that no registry serves: the one
 * member the app calls, handed on to the framework's TextUtils.
 */
package com.android.sdk.lib.common.util

import android.text.TextUtils

object StringUtils {
    fun isEmpty(text: String): Boolean = TextUtils.isEmpty(text)
}
