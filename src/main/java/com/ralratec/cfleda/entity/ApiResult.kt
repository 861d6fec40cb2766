package com.ralratec.cfleda.entity

/**
 * The outcome of a request, as observers of paged lists receive it.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T? = null) : ApiResult<T>()
    data class Error(val exception: ApiException) : ApiResult<Nothing>()
}
