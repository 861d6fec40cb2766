/*
 * Connects an API request for correct ratios to a suspended coroutine: success resumes it with the
 * list, and any error resumes it with null.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.CorrectRatioEntity
import com.ralratec.cfleda.network.ApiClient
import com.ralratec.cfleda.network.ApiRequestBuilder
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CorrectRatioSuspendBuilder(
    private val apiParams: Map<String, Int>,
    private val continuation: CancellableContinuation<MutableList<CorrectRatioEntity>?>
) : (ApiRequestBuilder<MutableList<CorrectRatioEntity>>) -> Unit {
    override fun invoke(request: ApiRequestBuilder<MutableList<CorrectRatioEntity>>) {
        request.request { ApiClient.apiService.getCorrectRatio(apiParams) }
        request.onSuccess { data ->
            continuation.resume(data)
        }
        // Failure resumes the coroutine with null rather than an exception, so the waiting caller
        // must check for null.
        request.onError {
            continuation.resume(null)
        }
    }
}
