/*
 * Turns the callback-style ApiRequestBuilder into a coroutine result. When invoked, it requests an
 * upload URL with the given map. It resumes the held continuation with the returned data on
 * success, or with null on error.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.UploadUrlEntity
import com.ralratec.cfleda.network.ApiClient
import com.ralratec.cfleda.network.ApiRequestBuilder
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UploadUrlConfig(
    private val map: Map<String, Any>,
    private val continuation: CancellableContinuation<UploadUrlEntity?>,
) : (ApiRequestBuilder<UploadUrlEntity>) -> Unit {
    override fun invoke(requestApi: ApiRequestBuilder<UploadUrlEntity>) {
        requestApi.request { ApiClient.apiService.getUploadUrl(map) }
        requestApi.onSuccess { data -> continuation.resume(data) }
        requestApi.onError { continuation.resume(null) }
        requestApi.onUnhandled { false }
    }
}
