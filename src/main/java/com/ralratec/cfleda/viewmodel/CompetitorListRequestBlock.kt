/*
 * Configures an ApiRequestBuilder to fetch the competitor list and feed the outcome into a
 * suspended caller's continuation. On success the response text is Base64-decoded, AES-decrypted,
 * read as UTF-8 JSON and parsed by Gson into a string-to-string map, which resumes the caller.
 */
package com.ralratec.cfleda.viewmodel

import android.util.Base64
import com.google.gson.Gson
import com.ralratec.cfleda.network.ApiClient
import com.ralratec.cfleda.network.ApiRequestBuilder
import com.ralratec.cfleda.utils.AesDecryptor
import java.nio.charset.Charset
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

// 定义请求 Block（使用 ApiRequestBuilder 构建请求）
class CompetitorListRequestBlock(
    private val map: Map<String, @JvmSuppressWildcards Any>,
    private val continuation: CancellableContinuation<Map<String, String>?>
) : (ApiRequestBuilder<String>) -> Unit {

    override fun invoke(builder: ApiRequestBuilder<String>) {
        builder.request { ApiClient.apiService.competitorList(map) }

        // Null and empty data both resume with null rather than an empty map.
        builder.onSuccess { data ->
            if (data != null && data.isNotEmpty()) {
                val encrypted = Base64.decode(data.toByteArray(), Base64.NO_WRAP)
                val aesKey = "YOUR_AES_KEY_16B"
                val decrypted = AesDecryptor(aesKey.toByteArray()).decrypt(encrypted)

                val json = String(decrypted, Charset.forName("UTF-8"))
                val resultMap: Map<String, String> = Gson().fromJson(json, StringMapTypeToken().type)

                continuation.resume(resultMap)
            } else {
                // 如果数据为空或 null，直接返回空结果
                continuation.resume(null)
            }
        }

        // Errors also resume with null, so the caller sees failure and empty data alike.
        builder.onError {
            continuation.resume(null)
        }

        builder.onUnhandled {
            false
        }
    }

}
