/*
 * A non-null entity has its token, or an empty string, and its user info saved, then goes to
 * wxLoginUser.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.UserInfoEntity
import com.ralratec.cfleda.utils.LoginSession

internal fun UserViewModel.wxLoginResult(entity: UserInfoEntity?) {
    entity?.let {
        val token = it.token
        LoginSession.setToken(token ?: "")
        LoginSession.setUserInfo(it)
        wxLoginUser.value = it
    }
}
