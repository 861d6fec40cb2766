/*
 * Declares the backend's endpoints for Retrofit. Each suspend function makes one HTTP call,
 * resolved against the base URL set in ApiClient, except uploadFile, which takes a full URL. All
 * but wxToken and uploadFile wrap their answer in ApiResponse, so the caller checks code before
 * using data. For suspend functions Retrofit throws on a non-2xx HTTP status, which requestApi
 * turns into code -1. Gson matches the entities' snake_case field names to the JSON keys by name.
 */
package com.ralratec.cfleda.network

import com.ralratec.cfleda.entity.ApiResponse
import com.ralratec.cfleda.entity.CorrectRatioEntity
import com.ralratec.cfleda.entity.ExamRuleEntity
import com.ralratec.cfleda.entity.IsIncorrectQuestionEntity
import com.ralratec.cfleda.entity.NewsDetailEntity
import com.ralratec.cfleda.entity.NewsEntityWrapper
import com.ralratec.cfleda.entity.RefreshTokenEntity
import com.ralratec.cfleda.entity.ResourceEntityWrapper
import com.ralratec.cfleda.entity.ResourceTitleWrapperEntity
import com.ralratec.cfleda.entity.SubjectEntity
import com.ralratec.cfleda.entity.SuggestEntity
import com.ralratec.cfleda.entity.UploadUrlEntity
import com.ralratec.cfleda.entity.UserInfoEntity
import com.ralratec.cfleda.entity.WrongQuestionCollectWrapper
import com.ralratec.cfleda.entity.WxTokenEntity
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The app's backend. Parameters travel as a JSON body (null values are left out); the token
 * header is added by ApiClient.
 */
interface ApiService {

    /**
     * Sends no parameters beyond the token header that ApiClient adds.
     */
    @GET("user/info")
    suspend fun userInfo(): ApiResponse<UserInfoEntity>

    /** WeChat's OAuth token exchange, answered with the bare token entity. */
    @GET("sns/oauth2/access_token")
    suspend fun wxToken(@QueryMap params: Map<String, String>): WxTokenEntity

    @POST("user/wx_login")
    suspend fun wxLogin(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<UserInfoEntity>

    @POST("user/phone_login")
    suspend fun phoneLogin(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<UserInfoEntity>

    /**
     * With data typed Any?, Gson fills it with generic maps, lists, strings, booleans or numbers
     * (as Double) according to the JSON.
     */
    @POST("sms/send")
    suspend fun sendSmsCode(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any?>

    /**
     * A POST with no body; only the token header goes with it.
     */
    @POST("user/refresh_token")
    suspend fun refreshToken(): ApiResponse<RefreshTokenEntity>

    @POST("user/delete")
    suspend fun accountDelete(): ApiResponse<Any?>

    @POST("suggest/add")
    suspend fun addSuggest(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any?>

    @GET("suggest/list")
    suspend fun suggestList(): ApiResponse<List<SuggestEntity>>

    @POST("user/nickname")
    suspend fun changeNickname(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any?>

    /**
     * Typed Any rather than Any?, yet Gson ignores Kotlin nullability, so data can still be null
     * at run time.
     */
    @POST("user/phone")
    suspend fun changePhone(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    @POST("share/commit")
    suspend fun commitShare(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    /** The answer's data is Base64 of AES-encrypted JSON. */
    @POST("competitor/list")
    suspend fun competitorList(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>

    /**
     * A list of rules; the countdown screen reads only the exam_date of the first one.
     */
    @POST("exam/rules")
    suspend fun getExamRules(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<MutableList<ExamRuleEntity>>

    @POST("question/answer")
    suspend fun answerQuestion(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any?>

    /**
     * The answer pairs a total with one list of articles.
     */
    @POST("news/list")
    suspend fun getNewsList(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<NewsEntityWrapper>

    @POST("news/detail")
    suspend fun getNewsDetail(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<NewsDetailEntity>

    @POST("resource/list")
    suspend fun getResourceList(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ResourceEntityWrapper>

    @POST("resource/delete")
    suspend fun deleteResource(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any?>

    @GET("resource/categories")
    suspend fun getResourceCategories(): ApiResponse<ResourceTitleWrapperEntity>

    /**
     * Its presigned_url is the address passed to uploadFile, and relative_url is the key that
     * names the uploaded file afterwards.
     */
    @POST("resource/upload_url")
    suspend fun getUploadUrl(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<UploadUrlEntity>

    /** A PUT of the file to the presigned URL; a non-2xx answer throws. */
    @PUT
    suspend fun uploadFile(@Url url: String, @Body file: RequestBody): ResponseBody

    @POST("resource/submit")
    suspend fun submitResource(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any?>

    @POST("question/wrong/list")
    suspend fun getWrongQuestionCollectList(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<WrongQuestionCollectWrapper>

    /**
     * data is declared nullable, so a success without data reaches the caller as null rather than
     * as an empty entity.
     */
    @POST("question/wrong/check")
    suspend fun isIncorrectQuestion(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<IsIncorrectQuestionEntity?>

    @POST("question/wrong/add")
    suspend fun putIncorrectQuestion(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<IsIncorrectQuestionEntity>

    @POST("question/wrong/remove")
    suspend fun removeIncorrectQuestion(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any?>

    /**
     * One CorrectRatioEntity per chapter, keyed by chapter_id.
     */
    @POST("question/correct_ratio")
    suspend fun getCorrectRatio(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<MutableList<CorrectRatioEntity>>

    /**
     * The subjects with their sub-subjects under children, fetched by GET with no parameters.
     */
    @GET("category/list")
    suspend fun getCategories(): ApiResponse<MutableList<SubjectEntity>>
}
