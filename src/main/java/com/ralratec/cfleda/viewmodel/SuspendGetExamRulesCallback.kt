package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ExamRuleEntity
import com.ralratec.cfleda.network.ApiClient
import com.ralratec.cfleda.network.ApiRequestBuilder
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Sends the exam-rules request with the given integer parameters and resumes the suspended caller
 * with the rule list the service returned, or with the request's failure.
 */
class SuspendGetExamRulesCallback(
    private val map: Map<String, Int>,
    private val continuation: CancellableContinuation<List<ExamRuleEntity>>
) : (ApiRequestBuilder<MutableList<ExamRuleEntity>>) -> Unit {
    override fun invoke(requestApi: ApiRequestBuilder<MutableList<ExamRuleEntity>>) {
        configureExamRules(requestApi)
    }

    private fun configureExamRules(requestApi: ApiRequestBuilder<MutableList<ExamRuleEntity>>) {
        requestApi.request { ApiClient.apiService.getExamRules(map) }

        requestApi.onSuccess {
            // The list is passed on unchanged.
            continuation.resume(it)
        }

        requestApi.onError {
            continuation.resumeWithException(it)
        }
    }
}
