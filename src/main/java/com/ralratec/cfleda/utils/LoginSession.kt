package com.ralratec.cfleda.utils

import com.ralratec.cfleda.entity.UserInfoEntity

/**
 * The signed-in user: the API token and the user's info. Logged in means a token is stored.
 */
object LoginSession {
    private const val KEY_TOKEN = "token"
    private const val KEY_USER_INFO = "user_info"
    private val store get() = preferences("user_session2")

    fun getToken(): String = store.getString(KEY_TOKEN, null) ?: ""

    fun setToken(token: String) {
        store.edit().putString(KEY_TOKEN, token).apply()
    }

    fun getUserInfo(): UserInfoEntity? = store.getJson(KEY_USER_INFO)

    fun setUserInfo(entity: UserInfoEntity) {
        store.putJson(KEY_USER_INFO, entity)
    }

    fun isLogin(): Boolean = getToken().isNotEmpty()

    /** The session is read from storage on each call, so nothing cached needs reloading. */
    fun refresh() {}

    fun logout() {
        store.edit().clear().apply()
    }
}
