/*
 * Wraps the account-related network calls in one view model. Each public method builds a parameter
 * map and hands a request block to requestApi, with the view model as owner. On success, the
 * response goes to one of the LiveData fields that observers watch. The calls do not depend on
 * each other's order, and they share no state beyond those fields. Some fields are written by more
 * than one method. getCompetitorList returns its result directly by suspending the caller until
 * the request settles.
 */
package com.ralratec.cfleda.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralratec.cfleda.entity.ApiResult
import com.ralratec.cfleda.entity.RefreshTokenEntity
import com.ralratec.cfleda.entity.SuggestEntity
import com.ralratec.cfleda.entity.UserInfoEntity
import com.ralratec.cfleda.entity.WxTokenEntity
import com.ralratec.cfleda.network.ApiClient
import com.ralratec.cfleda.network.requestApi
import com.ralratec.cfleda.utils.AppUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import magicx.device.j_2
import kotlin.coroutines.resume

class UserViewModel : ViewModel() {
    /**
     * Fields that screens observe are typed with their payload; the others are typed Any?. No field
     * holds a value until its matching call succeeds.
     */
    val userInfo = MutableLiveData<UserInfoEntity>()
    val wxTokenResult = MutableLiveData<Any?>()
    val wxLoginUser = MutableLiveData<UserInfoEntity?>()
    val phoneLoginResult = MutableLiveData<UserInfoEntity?>()
    val suggestResult = MutableLiveData<Any?>()
    val nickNameResult = MutableLiveData<Any?>()
    val refreshTokenResult = MutableLiveData<RefreshTokenEntity?>()
    val accountDeleteResult = MutableLiveData<Any?>()
    val suggestList = MutableLiveData<List<SuggestEntity>?>()
    val sendSmsCodeResult = MutableLiveData<ApiResult<Any?>>()
    val competitorListResult = MutableLiveData<Any?>()

    fun getUserInfo() {
        requestApi<UserInfoEntity>(this) {
            request { ApiClient.apiService.userInfo() }
            onSuccess { onUserInfoLoaded(it) }
        }
    }

    fun getWxToken(code: String) {
        val map = mapOf("appid" to "", "secret" to "", "code" to code, "grant_type" to "authorization_code")
        requestApi<WxTokenEntity?>(this) {
            request {
                fetchWxToken(map)
            }
            onSuccess {
                wxTokenResult.value = it
                onWxToken(it)
            }
        }
    }

    fun wxLogin(accessToken: String?, openId: String?) {
        // Either token may be null, and the map keeps the key with a null value rather than
        // dropping it.
        val map = mapOf("access_token" to accessToken, "open_id" to openId)
        requestApi<UserInfoEntity?>(this) {
            request {
                ApiClient.apiService.wxLogin(map)
            }
            onSuccess { wxLoginResult(it) }
        }
    }

    fun phoneLogin(phone: String?, code: String?) {
        val map = mapOf("phone" to phone, "code" to code)
        requestApi<UserInfoEntity?>(this) {
            request {
                ApiClient.apiService.phoneLogin(map)
            }
            onSuccess { onPhoneLogin(it) }
        }
    }

    fun sendSmsCode(phone: String) {
        val map = mapOf("phone" to phone)
        requestApi<Any?>(this) {
            request {
                ApiClient.apiService.sendSmsCode(map)
            }
            onSuccess { sendSmsCodeResult.value = ApiResult.Success(it) }
            onError { }
        }
    }

    fun refreshToken() {
        requestApi<RefreshTokenEntity?>(this) {
            request { ApiClient.apiService.refreshToken() }
            onSuccess { onRefreshToken(it) }
            onError { onRefreshFailed(it) }
            onFinally { }
        }
    }

    fun accountDelete() {
        requestApi<Any?>(this) {
            request { ApiClient.apiService.accountDelete() }
            onSuccess { accountDeleteResult.value = it }
        }
    }

    fun addSuggest(content: String?, contactType: Int) {
        // contactType is sent under the key "type", so content "hi" with contactType 2 becomes
        // {content=hi, type=2}.
        val map = mapOf("content" to content, "type" to contactType)
        requestApi<Any?>(this) {
            request {
                ApiClient.apiService.addSuggest(map)
            }
            onSuccess { suggestResult.value = it }
        }
    }

    fun loadSuggestList() {
        requestApi<List<SuggestEntity>?>(this) {
            request { ApiClient.apiService.suggestList() }
            onSuccess { suggestList.value = it }
        }
    }

    fun changeNickname(nickname: String) {
        val map = mapOf("nickname" to nickname)
        requestApi<Any?>(this) {
            request {
                ApiClient.apiService.changeNickname(map)
            }
            // Reports the nickname that was sent, not the server response, so observers receive
            // the new name string once the call succeeds.
            onSuccess { nickNameResult.value = nickname }
        }
    }

    fun changePhone(phone: String?, code: String?) {
        val map = mapOf("phone" to phone, "code" to code)
        requestApi<Any?>(this) {
            request {
                ApiClient.apiService.changePhone(map)
            }
            // Shares sendSmsCodeResult with sendSmsCode and commitShare, so an observer of that
            // field cannot tell from the field alone which of the three calls produced a value.
            onSuccess { sendSmsCodeResult.value = ApiResult.Success(it) }
        }
    }

    fun commitShare(documentSource: Int, url: String, remark: String, pics: String) {
        // The link travels under document_link and the pictures as one pics string, with
        // documentSource passed as an Int.
        val map = mapOf("document_source" to documentSource, "document_link" to url, "remark" to remark, "pics" to pics)
        requestApi<Any?>(this) {
            request {
                ApiClient.apiService.commitShare(map)
            }
            onSuccess { applyCommitShareSuccess() }
            onError { applyCommitShareError(it) }
        }
    }

    // Suspends until the competitor list request has delivered its result.
    suspend fun getCompetitorList(context: Context?): Map<String, String>? {
        return suspendCancellableCoroutine { continuation ->
            val params = mapOf("ver" to AppUtils.versionCode(context), "qid" to j_2.t())
            // The block decodes the answer; a failed request resumes with null, so callers get null
            // both on error and when a successful response is itself empty.
            requestApi(this, CompetitorListRequestBlock(params, continuation))
        }
    }
}
