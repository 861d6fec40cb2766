/*
 * The token returned by refreshToken; null if the answer lacks it.
 */
package com.ralratec.cfleda.entity

data class RefreshTokenEntity(val token: String? = null)
