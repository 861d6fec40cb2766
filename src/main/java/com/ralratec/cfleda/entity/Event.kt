package com.ralratec.cfleda.entity

/**
 * An EventBus message: code says what happened, data carries its value.
 */
data class Event(val code: Int, val data: Any? = null)
