package com.ralratec.cfleda.viewmodel

/**
 * The payload is posted as is, null included; setValue needs the main thread.
 */
private fun UserViewModel.onSmsCodeSent(o: Any?) {
    smsCodeLiveData().setValue(o);
}
