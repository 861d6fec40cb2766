package com.ralratec.cfleda.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A suggestion the user sent, with the reply once there is one.
 */
@Parcelize
data class SuggestEntity(val content: String? = null, val reply: String? = null) : Parcelable
