/*
 * Reports a failed share commit by wrapping the exception in an Error on sendSmsCodeResult.
 */
package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiException
import com.ralratec.cfleda.entity.ApiResult

internal fun UserViewModel.applyCommitShareError(exception: ApiException) {
    this.sendSmsCodeResult.value = ApiResult.Error(exception)
}
