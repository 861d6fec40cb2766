package com.ralratec.cfleda.entity

/**
 * Where to PUT a file (presigned_url) and the key that names it afterwards (relative_url).
 */
data class UploadUrlEntity(val presigned_url: String? = null, val relative_url: String? = null)
