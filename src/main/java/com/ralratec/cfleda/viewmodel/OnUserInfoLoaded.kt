package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.UserInfoEntity
import com.ralratec.cfleda.utils.UserSession2

/**
 * Session is updated before observers are notified, so they read the new info.
 */
internal fun UserViewModel.onUserInfoLoaded(entity: UserInfoEntity) {
    UserSession2.setUserInfo(entity);
    userInfo.setValue(entity);
}
