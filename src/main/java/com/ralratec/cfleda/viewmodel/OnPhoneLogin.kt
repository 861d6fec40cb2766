package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.UserInfoEntity
import com.ralratec.cfleda.utils.UserSession2

/**
 * Session is stored before posting; a null token is saved as an empty string.
 */
internal fun UserViewModel.onPhoneLogin(entity: UserInfoEntity?) {
    if (entity != null) {
        UserSession2.setToken(entity.token ?: "");
        UserSession2.setUserInfo(entity);
        phoneLoginResult.setValue(entity);
    }
}
