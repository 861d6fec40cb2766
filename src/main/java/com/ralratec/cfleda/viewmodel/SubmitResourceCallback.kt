package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.network.ApiClient
import com.ralratec.cfleda.network.ApiRequestBuilder
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Turns the builder's success and failure callbacks into one Boolean result for a suspended
 * caller, so the caller learns only whether the submission went through.
 */
class SubmitResourceCallback(
    private val map: Map<String, Any>,
    private val continuation: CancellableContinuation<Boolean>
) : (ApiRequestBuilder) -> Unit {
    override fun invoke(requestApi: ApiRequestBuilder) {
        configureSubmit(requestApi)
    }

    private fun configureSubmit(requestApi: ApiRequestBuilder) {
        requestApi.request {
            ApiClient.service.submit(map)
        }

        requestApi.onSuccess {
            continuation.resume(true)
        }

        requestApi.onFailure {
            continuation.resume(false)
        }

        requestApi.onCatch {
            return@onCatch false
        }
    }
}
