/*
 * The token, avatar and nickname that the login and info calls return.
 */
package com.ralratec.cfleda.entity

data class UserInfoEntity(
    val token: String? = null,
    val avatar: String? = null,
    val nick_name: String? = null
)
