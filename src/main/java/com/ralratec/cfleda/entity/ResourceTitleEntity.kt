package com.ralratec.cfleda.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A resource tab: a category, or the user's own uploads (isOwner), or a search (searchContent).
 */
@Parcelize
data class ResourceTitleEntity(
    val name: String? = null,
    val category_id: Int? = null,
    val isOwner: Boolean? = null,
    val searchContent: String? = null
) : Parcelable
