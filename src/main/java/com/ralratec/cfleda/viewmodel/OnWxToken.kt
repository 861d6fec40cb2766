package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.WxTokenEntity

/**
 * A null entity is ignored: wxLogin is not called and nothing is posted.
 */
internal fun UserViewModel.onWxToken(entity: WxTokenEntity?) {
    if (entity != null) {
        wxLogin(entity.access_token, entity.openid);
    }
}
