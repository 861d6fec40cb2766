package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiResult

/**
 * The payload is posted as a Success, null included; setValue needs the main thread.
 */
private fun UserViewModel.onSmsCodeSent(data: Any?) {
    sendSmsCodeResult.setValue(ApiResult.Success(data));
}
