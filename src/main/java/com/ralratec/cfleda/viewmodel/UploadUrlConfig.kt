package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.network.ApiRequestBuilder
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UploadUrlConfig(
    private val map: Map<String, Any>,
    private val continuation: CancellableContinuation<FileListEntity?>,
) : (ApiRequestBuilder) -> Unit {
    override fun invoke(requestApi: ApiRequestBuilder) {
        requestApi.request { uploadUrlRequest(map) }
        requestApi.onSuccess { data -> continuation.resume(data) }
        // A failed request resumes with null instead of throwing, so the awaiting caller must
        // handle a null result.
        requestApi.onError { continuation.resume(null) }
        requestApi.onException { false }
    }
}
