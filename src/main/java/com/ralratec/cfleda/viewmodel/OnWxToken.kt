package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.WxTokenEntity

/**
 * A null entity is ignored: bindWx is not called and nothing is posted.
 */
private fun UserViewModel.onWxToken(entity: WxTokenEntity?) {
    if (entity != null) {
        bindWx(entity.access_token, entity.openid);
    }
}
