package com.ralratec.cfleda.entity

/**
 * A failed request: a non-zero API code, or -1 when the request itself failed.
 */
class ApiException(val code: Int, message: String?) : Exception(message)
