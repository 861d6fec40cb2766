/*
 * Submits the given map through the API service inside a request builder and resumes the suspended
 * caller with true on success or false on error, so a failed submit reaches the caller as a value
 * rather than an exception.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.network.ApiClient
import com.ralratec.cfleda.network.ApiRequestBuilder
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SubmitResourceCallback(
    private val map: Map<String, Any?>,
    private val continuation: CancellableContinuation<Boolean>
) : (ApiRequestBuilder<Any?>) -> Unit {
    override fun invoke(requestApi: ApiRequestBuilder<Any?>) {
        configureSubmit(requestApi)
    }

    private fun configureSubmit(requestApi: ApiRequestBuilder<Any?>) {
        requestApi.request {
            ApiClient.apiService.submitResource(map)
        }

        // Success and error each resume the same continuation, and a continuation resumed twice
        // throws.
        requestApi.onSuccess {
            continuation.resume(true)
        }

        requestApi.onError {
            continuation.resume(false)
        }

        requestApi.onUnhandled {
            return@onUnhandled false
        }
    }
}
