package com.ralratec.cfleda.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * A picked file's name and content.
 */
object UriUtils {

    /** The path of a file Uri, the display name of a content Uri; "" when unknown. */
    fun getFilePath(context: Context, uri: Uri): String =
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: ""
        } else {
            uri.path ?: ""
        }

    /** A copy of the Uri's content in the cache dir, under the file's own name. */
    fun uriToFile(context: Context, uri: Uri): File {
        val name = getFilePath(context, uri).substringAfterLast('/').ifEmpty { "upload.pdf" }
        val file = File(File(context.cacheDir, "upload").apply { mkdirs() }, name)
        context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }
}
