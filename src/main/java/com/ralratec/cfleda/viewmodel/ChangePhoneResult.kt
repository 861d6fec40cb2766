/*
 * Ignores null data; otherwise sets refreshTokenResult to it, then refreshes UserSession2.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.RefreshTokenEntity
import com.ralratec.cfleda.utils.UserSession2

internal fun UserViewModel.applyChangePhoneResult(data: Any?) {
    data?.let {
        this.refreshTokenResult.value = it as? RefreshTokenEntity
        UserSession2.refresh()
    }
}
