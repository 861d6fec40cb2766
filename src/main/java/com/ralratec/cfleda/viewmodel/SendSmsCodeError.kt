package com.ralratec.cfleda.viewmodel

import com.ralratec.cfleda.entity.ApiException

// 发送验证码失败时不做额外处理
suspend fun ApiException.sendSmsCodeError() {
}
