/*
 * Uploads a request body to the given URL inside a request builder and resumes the suspended
 * caller with true on success or false on error. The raw upload result is given a fixed code of 0
 * before the builder sees it, so it arrives in the common response type.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiResponse
import com.ralratec.cfleda.network.ApiClient
import com.ralratec.cfleda.network.ApiRequestBuilder
import kotlinx.coroutines.CancellableContinuation
import okhttp3.RequestBody
import kotlin.coroutines.resume

class UploadFileCallback(
    private val url: String,
    private val requestBody: RequestBody,
    private val continuation: CancellableContinuation<Boolean>
) : (ApiRequestBuilder<Any>) -> Unit {
    override fun invoke(requestApi: ApiRequestBuilder<Any>) {
        configureUpload(requestApi)
    }

    private fun configureUpload(requestApi: ApiRequestBuilder<Any>) {
        requestApi.request {
            // The raw response body is wrapped so it fits the common response type
            ApiClient.apiService.uploadFile(url, requestBody).let { response ->
                return@request ApiResponse<Any>(code = 0, data = response)
            }
        }

        requestApi.onSuccess {
            continuation.resume(true)
        }

        requestApi.onError {
            continuation.resume(false)
        }

        // The unhandled handler yields false as its last expression, the same value the submit
        // callback returns there.
        requestApi.onUnhandled {
            false
        }
    }
}
