/*
 * WeChat's access token and openid, taken from the bare OAuth exchange answer.
 */
package com.ralratec.cfleda.entity

data class WxTokenEntity(val access_token: String? = null, val openid: String? = null)
