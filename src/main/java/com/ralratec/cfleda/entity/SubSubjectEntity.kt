package com.ralratec.cfleda.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * The sub-subject a user studies; its id is the exam category that the API calls send.
 */
@Parcelize
data class SubSubjectEntity(val id: Int? = null, val name: String? = null) : Parcelable, Serializable
