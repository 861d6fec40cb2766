/*
 * Wraps the exercise-related API calls (exam rules, answer submission, news, resources,
 * wrong-question collections and uploads) in one ViewModel. Each non-suspend method builds a
 * parameter map, hands the call to requestApi and, on success, passes the result to k on one of
 * the MutableLiveData fields, so screens read results by observing those fields rather than from
 * return values. Several requests read the category from UserSession instead of taking it as an
 * argument, so the session must be filled first. The suspend methods wrap the same requestApi
 * callbacks in suspendCancellableCoroutine and resume with the response, or with null on error, so
 * callers check for null instead of catching exceptions.
 */
package com.ralratec.cfleda.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralratec.cfleda.entity.ExamCategoryResp
import com.ralratec.cfleda.entity.ExamNewsContentResp
import com.ralratec.cfleda.entity.ExamNewsResp
import com.ralratec.cfleda.entity.ExamRatioResp
import com.ralratec.cfleda.entity.QuestCollectListResp
import com.ralratec.cfleda.entity.ResourceCategoryResp
import com.ralratec.cfleda.entity.ResourceListResp
import com.ralratec.cfleda.network.ApiClient
import com.ralratec.cfleda.network.requestApi
import com.ralratec.cfleda.utils.UserSession
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.z_2

/**
 * 练习ViewModel
 * 处理考试规则、答题记录、资源管理等业务
 */
class ExerciseViewModel : ViewModel() {

    /** 考试分类列表 */
    val categoryList = MutableLiveData<ExamCategoryResp>()

    /** 答题结果 */
    val answerResult = MutableLiveData<Boolean>()

    /** 错题集合 */
    val wrongQuestions = MutableLiveData<QuestCollectListResp>()

    /** 正确率数据 */
    val correctRatio = MutableLiveData<ExamRatioResp>()

    /** 资源列表 */
    val resources = MutableLiveData<ResourceListResp>()

    /** 新闻列表 */
    val newsItems = MutableLiveData<ExamNewsResp>()

    /** 删除结果（返回资源ID） */
    val deleteResult = MutableLiveData<Int>()

    /** 新闻详情 */
    val newsDetail = MutableLiveData<ExamNewsContentResp.ExamNews>()

    /** 资源分类列表 */
    val resourceCategories = MutableLiveData<ResourceCategoryResp>()

    /** 错题集合列表 */
    val wrongQuestionCollect = MutableLiveData<QuestCollectListResp>()

    /** 请求考试规则 */
    fun getExamRules() {
        // The category comes from UserSession, so the result follows whatever category the session
        // currently holds.
        val params = mapOf("exam_category_id" to UserSession.getCategoryId())
        requestApi {
            request { ApiClient.getApiService().getExamRules(params) }
            // getCategories also feeds categoryList, so the field holds the result of whichever of
            // the two calls succeeded last.
            onSuccess { categoryList.k(it) }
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
            request { ApiClient.getApiService().answerQuestion(body) }
            // Passes the caller's isCorrect flag rather than anything from the response, so
            // observers learn which outcome was just recorded.
            onSuccess { answerResult.k(isCorrect) }
            // On failure nothing is passed to answerResult, so observers get no signal for a
            // failed submission.
            onError { }
        }
    }

    /** 新闻列表 */
    fun getNewsList(page: Int) {
        // The page size is fixed at 10. Only the page number varies between calls.
        val params = mapOf(
            "first_category_name" to UserSession.getFirstCategoryName(),
            "page" to page,
            "page_size" to 10
        )
        requestApi {
            request { ApiClient.getApiService().getNewsList(params) }
            onSuccess { newsItems.k(it) }
            // On failure null is passed on, so observers must treat a null value as the error
            // case.
            onError { newsItems.k(null) }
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
            request { ApiClient.getApiService().getResourceList(params) }
            onSuccess { resources.k(it) }
            // As with the news list, failure is reported to observers as null.
            onError { resources.k(null) }
        }
    }

    /** 删除资源 */
    fun deleteResource(resourceId: Int?) {
        val params = mapOf("id" to resourceId)
        requestApi {
            request { ApiClient.getApiService().deleteResource(params) }
            // Reports the id that was requested, not data from the response. Failure posts
            // nothing.
            onSuccess { deleteResult.k(resourceId) }
        }
    }

    /** 错题集合列表 */
    fun getWrongQuestionCollectList(page: Int) {
        // Like getExamRules, this takes the category from the session.
        val params = mapOf("category_id" to UserSession.getCategoryId(), "page" to page, "page_size" to 10)
        requestApi {
            request { ApiClient.getApiService().getWrongQuestionCollectList(params) }
            onSuccess { wrongQuestionCollect.k(it) }
            onError { wrongQuestionCollect.k(null) }
        }
    }

    /** 分类列表 */
    fun getCategories() {
        requestApi {
            request { ApiClient.getApiService().getCategories() }
            onSuccess { categoryList.k(it) }
        }
    }

    /** 是否已添加错题 */
    fun isIncorrectQuestion(categoryId: Int?, questionId: Int?) {
        val params = mapOf("category_id" to categoryId, "question_id" to questionId)
        requestApi {
            request { ApiClient.getApiService().isIncorrectQuestion(params) }
            // The check result is delivered through wrongQuestions, which is separate from the
            // wrongQuestionCollect list.
            onSuccess { wrongQuestions.k(it) }
        }
    }

    /** 添加错题 */
    fun putIncorrectQuestion(categoryId: Int?, questionId: Int?) {
        val params = mapOf("category_id" to categoryId, "question_id" to questionId)
        requestApi {
            request { ApiClient.getApiService().putIncorrectQuestion(params) }
            // After an add, page 1 of the collection is reloaded so wrongQuestionCollect reflects
            // the change. Other pages the caller loaded are not fetched again.
            onSuccess { getWrongQuestionCollectList(1) }
        }
    }

    /** 移出错题 */
    fun removeIncorrectQuestion(id: Int?) {
        val params = mapOf("id" to id)
        requestApi {
            request { ApiClient.getApiService().removeIncorrectQuestion(params) }
            // Removing an entry refreshes page 1 in the same way as adding one.
            onSuccess { getWrongQuestionCollectList(1) }
        }
    }

    /** 获取上传URL */
    suspend fun getUploadUrl(fileExt: String = "pdf"): Any? = suspendCancellableCoroutine { continuation ->
        val params = mapOf("file_ext" to fileExt)
        // fileExt defaults to "pdf" when the caller passes nothing.
        requestApi {
            request { ApiClient.getApiService().getUploadUrl(params) }
            onSuccess { continuation.resume(it) }
            onError { continuation.resume(null) }
        }
    }

    /** 上传文件 */
    suspend fun uploadFile(url: String, file: z_2): Any? = suspendCancellableCoroutine { continuation ->
        requestApi {
            // The url argument is passed straight to the service together with the file.
            request { ApiClient.getApiService().uploadFile(url, file) }
            onSuccess { continuation.resume(it) }
            onError { continuation.resume(null) }
        }
    }

    /** 提交资源 */
    suspend fun submitResource(url: String, title: String): Any? = suspendCancellableCoroutine { continuation ->
        val params = mapOf("url" to url, "title" to title, "category_id" to 0)
        // category_id is always sent as 0, whatever the caller wants.
        requestApi {
            request { ApiClient.getApiService().submitResource(params) }
            onSuccess { continuation.resume(it) }
            onError { continuation.resume(null) }
        }
    }

    /** 资源分类列表 */
    fun getResourceCategories() {
        requestApi {
            request { ApiClient.getApiService().getResourceCategories() }
            onSuccess { resourceCategories.k(it) }
        }
    }

    /** 协程方式请求考试规则 */
    suspend fun suspendGetExamRules(): Any? = suspendCancellableCoroutine { continuation ->
        val params = mapOf("exam_category_id" to UserSession.getCategoryId())
        // Sends the same request as getExamRules, but returns the result to the caller instead of
        // updating categoryList.
        requestApi {
            request { ApiClient.getApiService().getExamRules(params) }
            onSuccess { continuation.resume(it) }
            onError { continuation.resume(null) }
        }
    }

    /** 协程方式获取正确率 */
    suspend fun getCorrectRatioSuspend(subjectId: Int?): Any? = suspendCancellableCoroutine { continuation ->
        val params = mapOf("subject_id" to subjectId)
        // subjectId may be null and is sent as given. The correctRatio field is not updated here.
        requestApi {
            request { ApiClient.getApiService().getCorrectRatio(params) }
            onSuccess { continuation.resume(it) }
            onError { continuation.resume(null) }
        }
    }

    /** 获取新闻详情 */
    fun getNewsDetail(newsId: Int?) {
        val params = mapOf("id" to newsId)
        requestApi {
            request { ApiClient.getApiService().getNewsDetail(params) }
            // Only the first entry of items is passed to newsDetail. When items is null, null is
            // passed on.
            onSuccess { newsDetail.k(it.items?.get(0)) }
        }
    }
}
