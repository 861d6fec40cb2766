/*
 * Saves a refreshed token only when it is non-empty, keeping the stored one otherwise, and always
 * posts the entity, null included.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.RefreshTokenEntity
import com.ralratec.cfleda.utils.LoginSession

internal fun UserViewModel.onRefreshToken(entity: RefreshTokenEntity?) {
    if (entity != null && !entity.token.isNullOrEmpty()) {
        LoginSession.setToken(entity.token);
    }
    refreshTokenResult.setValue(entity);
}
