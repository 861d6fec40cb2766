/*
 * Resumes the waiting coroutine with null, dropping the ApiException, so the caller sees only
 * null.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiException
import com.ralratec.cfleda.entity.UploadUrlEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

fun Continuation<UploadUrlEntity?>.getUploadUrlError(e: ApiException) {
    this.resume(null)
}
