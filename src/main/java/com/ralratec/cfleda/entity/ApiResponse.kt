package com.ralratec.cfleda.entity

/**
 * The envelope of every API answer: code 0 is success, any other code is an error with msg.
 */
data class ApiResponse<out T>(val code: Int = 0, val data: T? = null, val msg: String? = null)
