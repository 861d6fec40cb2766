/*
 * A non-null entity has its token, or an empty string, and its user info saved, then goes to
 * wxToken.k.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.UserInfoEntity
import com.ralratec.cfleda.utils.UserSession

internal suspend fun UserViewModel.wxLoginResult(entity: UserInfoEntity?) {
    entity?.let {
        val token = it.token
        UserSession.saveToken(token ?: "")
        UserSession.saveUserInfo(it)
        wxToken.k(it)
    }
}
