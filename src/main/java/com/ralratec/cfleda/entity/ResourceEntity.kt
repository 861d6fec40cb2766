/*
 * One resource's id, title, address and is_own flag, as sent.
 */
package com.ralratec.cfleda.entity

data class ResourceEntity(val id: Int? = null, val title: String? = null, val url: String? = null, val is_own: Boolean? = null)
