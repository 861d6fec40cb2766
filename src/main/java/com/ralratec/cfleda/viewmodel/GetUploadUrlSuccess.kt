/*
 * Resumes the waiting coroutine with the upload-URL entity; a continuation may be resumed only
 * once.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.UploadUrlEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

fun Continuation<UploadUrlEntity?>.getUploadUrlSuccess(data: UploadUrlEntity) {
    this.resume(data)
}
