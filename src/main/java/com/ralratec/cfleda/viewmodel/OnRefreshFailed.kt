package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiException

/**
 * Posts null, the same value onRefreshToken posts when the entity is missing.
 */
private fun UserViewModel.onRefreshFailed(e: ApiException) {
    refreshTokenLiveData().setValue(null);
}
