/*
 * Signals a successful share commit by setting sendSmsCodeResult to Success.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiResult

internal fun UserViewModel.applyCommitShareSuccess() {
    this.sendSmsCodeResult.value = ApiResult.Success()
}
