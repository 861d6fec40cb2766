/*
 * Saves a phone-login result to LoginSession, then posts it to phoneLoginResult; a null entity
 * does nothing.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.UserInfoEntity
import com.ralratec.cfleda.utils.LoginSession

internal fun UserViewModel.onPhoneLogin(entity: UserInfoEntity?) {
    if (entity != null) {
        // A null token is stored as an empty string.
        LoginSession.setToken(entity.token ?: "");
        LoginSession.setUserInfo(entity);
        phoneLoginResult.setValue(entity);
    }
}
