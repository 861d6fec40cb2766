/*
 * Ignores null data; otherwise sets refreshTokenResult to it, then refreshes LoginSession.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.RefreshTokenEntity
import com.ralratec.cfleda.utils.LoginSession

internal fun UserViewModel.applyChangePhoneResult(data: Any?) {
    data?.let {
        this.refreshTokenResult.value = it as? RefreshTokenEntity
        LoginSession.refresh()
    }
}
