/*
 * Reads the installed app's version code from the package manager and returns 0 when no context is
 * passed.
 */
package com.ralratec.cfleda.utils

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object AppUtils {

    fun versionCode(context: Context?): Int {
        val ctx = context ?: return 0
        return PackageInfoCompat.getLongVersionCode(ctx.packageManager.getPackageInfo(ctx.packageName, 0)).toInt()
    }
}
