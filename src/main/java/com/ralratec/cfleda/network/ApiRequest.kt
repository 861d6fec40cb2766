package com.ralratec.cfleda.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralratec.cfleda.entity.ApiException
import com.ralratec.cfleda.entity.ApiResponse
import ext.showToast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The callbacks of one request. onSuccess gets the response's data; a non-zero code or a failed
 * request goes to onError, or, when none is set, to onUnhandled and then to a toast of its message
 * unless onUnhandled returns true. onFinally runs last either way.
 */
class ApiRequestBuilder<T> {
    internal var request: (suspend () -> ApiResponse<T>)? = null
    internal var success: (T) -> Unit = {}
    internal var error: ((ApiException) -> Unit)? = null
    internal var unhandled: (ApiException) -> Boolean = { false }
    internal var finally: () -> Unit = {}

    fun request(block: suspend () -> ApiResponse<T>) {
        request = block
    }

    fun onSuccess(block: (T) -> Unit) {
        success = block
    }

    fun onError(block: (ApiException) -> Unit) {
        error = block
    }

    fun onUnhandled(block: (ApiException) -> Boolean) {
        unhandled = block
    }

    fun onFinally(block: () -> Unit) {
        finally = block
    }
}

/**
 * Runs the request in the owner's scope, on the main thread; Retrofit moves the call itself off it.
 */
fun <T> ViewModel.requestApi(owner: ViewModel = this, block: ApiRequestBuilder<T>.() -> Unit) {
    val builder = ApiRequestBuilder<T>().apply(block)
    owner.viewModelScope.launch {
        val response = try {
            builder.request!!.invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResponse(code = -1, msg = e.message)
        }
        if (response.code == 0) {
            @Suppress("UNCHECKED_CAST")
            builder.success(response.data as T)
        } else {
            builder.fail(ApiException(response.code, response.msg))
        }
        builder.finally()
    }
}

private fun ApiRequestBuilder<*>.fail(e: ApiException) {
    val onError = error
    if (onError != null) {
        onError(e)
    } else if (!unhandled(e)) {
        showToast(e.message ?: "")
    }
}
