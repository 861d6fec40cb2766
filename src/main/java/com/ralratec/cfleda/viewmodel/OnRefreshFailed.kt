/*
 * Posts null to refreshTokenResult for any failure, ignoring the exception's details.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiException

internal fun UserViewModel.onRefreshFailed(e: ApiException) {
    refreshTokenResult.setValue(null);
}
