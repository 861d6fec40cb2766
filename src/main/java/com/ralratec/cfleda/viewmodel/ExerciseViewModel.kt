/*
 * Wraps the exercise-related API calls (exam rules, answer submission, news, resources,
 * wrong-question collections and uploads) in one ViewModel. Each non-suspend method builds a
 * parameter map, hands the call to requestApi and, on success, passes the result to one of the
 * MutableLiveData fields, so screens read results by observing those fields rather than from
 * return values. Several requests read the category from UserSession instead of taking it as an
 * argument, so the session must be filled first. The suspend methods wrap the same requestApi
 * callbacks in suspendCancellableCoroutine and resume with the response, or with null on error, so
 * callers check for null instead of catching exceptions.
 */
package com.ralratec.cfleda.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralratec.cfleda.entity.ApiResult
import com.ralratec.cfleda.entity.CorrectRatioEntity
import com.ralratec.cfleda.entity.ExamRuleEntity
import com.ralratec.cfleda.entity.IsIncorrectQuestionEntity
import com.ralratec.cfleda.entity.NewsDetailEntity
import com.ralratec.cfleda.entity.NewsEntityWrapper
import com.ralratec.cfleda.entity.ResourceEntityWrapper
import com.ralratec.cfleda.entity.ResourceTitleEntity
import com.ralratec.cfleda.entity.SubjectEntity
import com.ralratec.cfleda.entity.UploadUrlEntity
import com.ralratec.cfleda.entity.WrongQuestionCollectWrapper
import com.ralratec.cfleda.network.ApiClient
import com.ralratec.cfleda.network.requestApi
import com.ralratec.cfleda.utils.UserSession
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.RequestBody

/**
 * 练习ViewModel
 * 处理考试规则、答题记录、资源管理等业务
 */
class ExerciseViewModel : ViewModel() {

    /** 考试分类列表 */
    val categoryList = MutableLiveData<List<SubjectEntity>?>()

    /** 考试规则 */
    val examRules = MutableLiveData<List<ExamRuleEntity>?>()

    /** 答题结果 */
    val answerResult = MutableLiveData<Boolean>()

    /** 错题集合 */
    val incorrectQuestion = MutableLiveData<IsIncorrectQuestionEntity?>()

    /** 正确率数据 */
    val correctRatio = MutableLiveData<List<CorrectRatioEntity>?>()

    /** 资源列表 */
    val resources = MutableLiveData<ApiResult<ResourceEntityWrapper>>()

    /** 新闻列表 */
    val newsItems = MutableLiveData<ApiResult<NewsEntityWrapper>>()

    /** 删除结果（返回资源ID） */
    val deleteResult = MutableLiveData<Int>()

    /** 新闻详情 */
    val newsDetail = MutableLiveData<NewsDetailEntity>()

    /** 资源分类列表 */
    val resourceCategories = MutableLiveData<List<ResourceTitleEntity>?>()

    /** 错题集合列表 */
    val wrongQuestionCollect = MutableLiveData<ApiResult<WrongQuestionCollectWrapper>>()

    /** 请求考试规则 */
    fun getExamRules() {
        // The category comes from UserSession, so the result follows whatever category the session
        // currently holds.
        val params = mapOf("exam_category_id" to UserSession.getCategoryId())
        requestApi {
            request { ApiClient.apiService.getExamRules(params) }
            onSuccess { examRules.value = it }
        }
    }

    /** 提交答题结果 */
    fun answerQuestion(
        categoryId: Int?,
        subjectId: Int?,
        chapterId: Int?,
        questionId: Int?,
        isCorrect: Boolean
    ) {
        // Null ids are sent as null entries. The boolean becomes a numeric status, so isCorrect =
        // false sends "status" to 0.
        val body = mapOf(
            "category_id" to categoryId,
            "subject_id" to subjectId,
            "chapter_id" to chapterId,
            "question_id" to questionId,
            "status" to if (isCorrect) 1 else 0
        )
        requestApi {
            request { ApiClient.apiService.answerQuestion(body) }
            // Passes the caller's isCorrect flag rather than anything from the response, so
            // observers learn which outcome was just recorded.
            onSuccess { answerResult.value = isCorrect }
            // On failure nothing is passed to answerResult, so observers get no signal for a
            // failed submission.
            onError { }
        }
    }

    /** 新闻列表 */
    fun getNewsList(page: Int) {
        // The page size is fixed at 10. Only the page number varies between calls.
        val params = mapOf(
            "first_category_name" to UserSession.getSubjectName(),
            "page" to page,
            "page_size" to 10
        )
        requestApi {
            request { ApiClient.apiService.getNewsList(params) }
            onSuccess { getNewsListSuccess(it) }
            // On failure an ApiResult.Error is passed on, so observers can stop their indicators.
            onError { getNewsListError(it) }
        }
    }

    /** 资源列表 */
    fun getResourceList(categoryId: Int?, page: Int, isOwner: Boolean, title: String?) {
        // isOwner and title are forwarded unchanged, and title may be null.
        val params = mapOf(
            "category_id" to categoryId,
            "page" to page,
            "page_size" to 10,
            "is_owner" to isOwner,
            "title" to title
        )
        requestApi {
            request { ApiClient.apiService.getResourceList(params) }
            onSuccess { getResourceListSuccess(it) }
            // As with the news list, failure is reported to observers as an ApiResult.Error.
            onError { getResourceListError(it) }
        }
    }

    /** 删除资源 */
    fun deleteResource(resourceId: Int?) {
        val params = mapOf("id" to resourceId)
        requestApi {
            request { ApiClient.apiService.deleteResource(params) }
            // Reports the id that was requested, not data from the response. Failure posts
            // nothing.
            onSuccess { deleteResult.value = resourceId }
        }
    }

    /** 错题集合列表 */
    fun getWrongQuestionCollectList(page: Int) {
        // Like getExamRules, this takes the category from the session.
        val params = mapOf("category_id" to UserSession.getCategoryId(), "page" to page, "page_size" to 10)
        requestApi {
            request { ApiClient.apiService.getWrongQuestionCollectList(params) }
            onSuccess { wrongQuestionCollectSuccess(it) }
            onError { wrongQuestionCollectError(it) }
        }
    }

    /** 分类列表 */
    fun getCategories() {
        requestApi {
            request { ApiClient.apiService.getCategories() }
            onSuccess { categoryList.value = it }
        }
    }

    /** 是否已添加错题 */
    fun isIncorrectQuestion(categoryId: Int?, questionId: Int?) {
        val params = mapOf("category_id" to categoryId, "question_id" to questionId)
        requestApi {
            request { ApiClient.apiService.isIncorrectQuestion(params) }
            // The check result is delivered through incorrectQuestion, which is separate from the
            // wrongQuestionCollect list.
            onSuccess { isIncorrectQuestionSuccess(it) }
        }
    }

    /** 添加错题 */
    fun putIncorrectQuestion(categoryId: Int?, questionId: Int?) {
        val params = mapOf("category_id" to categoryId, "question_id" to questionId)
        requestApi {
            request { ApiClient.apiService.putIncorrectQuestion(params) }
            // After an add, page 1 of the collection is reloaded so wrongQuestionCollect reflects
            // the change. Other pages the caller loaded are not fetched again.
            onSuccess {
                putIncorrectQuestionSuccess(it)
                getWrongQuestionCollectList(1)
            }
        }
    }

    /** 移出错题 */
    fun removeIncorrectQuestion(id: Int?) {
        val params = mapOf("id" to id)
        requestApi {
            request { ApiClient.apiService.removeIncorrectQuestion(params) }
            // Removing an entry refreshes page 1 in the same way as adding one.
            onSuccess {
                removeIncorrectQuestionSuccess(it)
                getWrongQuestionCollectList(1)
            }
        }
    }

    /** 获取上传URL */
    suspend fun getUploadUrl(fileExt: String = "pdf"): UploadUrlEntity? = suspendCancellableCoroutine { continuation ->
        val params = mapOf("file_ext" to fileExt)
        // fileExt defaults to "pdf" when the caller passes nothing.
        requestApi {
            request { ApiClient.apiService.getUploadUrl(params) }
            onSuccess { continuation.resume(it) }
            onError { continuation.resume(null) }
        }
    }

    /** 上传文件 */
    suspend fun uploadFile(url: String, file: RequestBody): Boolean = suspendCancellableCoroutine { continuation ->
        // The url argument is passed straight to the service together with the file.
        requestApi(block = UploadFileCallback(url, file, continuation))
    }

    /** 提交资源 */
    suspend fun submitResource(key: String?, title: String): Boolean = suspendCancellableCoroutine { continuation ->
        val params = mapOf("url" to key, "title" to title, "category_id" to 0)
        // category_id is always sent as 0, whatever the caller wants.
        requestApi(block = SubmitResourceCallback(params, continuation))
    }

    /** 资源分类列表 */
    fun getResourceCategories() {
        requestApi {
            request { ApiClient.apiService.getResourceCategories() }
            onSuccess { getResourceCategoriesSuccess(it) }
        }
    }

    /** 协程方式请求考试规则 */
    suspend fun suspendGetExamRules(): List<ExamRuleEntity>? = suspendCancellableCoroutine { continuation ->
        val params = mapOf("exam_category_id" to UserSession.getCategoryId())
        // Sends the same request as getExamRules, but returns the result to the caller instead of
        // updating examRules.
        requestApi {
            request { ApiClient.apiService.getExamRules(params) }
            onSuccess { continuation.resume(it) }
            onError { continuation.resume(null) }
        }
    }

    /** 协程方式获取正确率 */
    suspend fun getCorrectRatioSuspend(subjectId: Int?): List<CorrectRatioEntity>? = suspendCancellableCoroutine { continuation ->
        val params = mapOf("subject_id" to subjectId)
        // subjectId may be null and is sent as given. The correctRatio field is not updated here.
        requestApi {
            request { ApiClient.apiService.getCorrectRatio(params) }
            onSuccess { continuation.resume(it) }
            onError { continuation.resume(null) }
        }
    }

    /** 获取新闻详情 */
    fun getNewsDetail(newsId: Int?) {
        val params = mapOf("id" to newsId)
        requestApi {
            request { ApiClient.apiService.getNewsDetail(params) }
            onSuccess { newsDetail.value = it }
        }
    }
}
