/*
 * Caches loaded user info in LoginSession, then posts the same entity to userInfo.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.UserInfoEntity
import com.ralratec.cfleda.utils.LoginSession

internal fun UserViewModel.onUserInfoLoaded(entity: UserInfoEntity) {
    LoginSession.setUserInfo(entity);
    userInfo.setValue(entity);
}
