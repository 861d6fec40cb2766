/*
 * Phone-number login screen: it shows the layout, focuses the phone field, sets up debounced click
 * handlers and watches the view model. Sending a code checks the phone number, asks the view model
 * for an SMS and disables the send button for a 60-second countdown. Logging in checks the
 * agreement box, the phone number and the code before calling phoneLogin. Results come back
 * through LiveData observers that show toasts, and a login result closes the screen.
 */
package com.ralratec.cfleda.ui.login

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityPhoneLoginBinding
import config.UrlConfig
import app.res.StringRes
import ext.click
import ext.showToast
import ext.showKeyboard
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.utils.Navigator
import com.ralratec.cfleda.viewmodel.UserViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PhoneLoginActivity: BaseActivity() {
    companion object

    private lateinit var binding: ActivityPhoneLoginBinding
    private val viewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be set before the three calls below, because they all read this
        // lateinit field and would throw if it were still unset.
        binding = ActivityPhoneLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        focusPhoneInput()
        setupListeners()
        observeViewModel()
    }

    private fun focusPhoneInput() {
        // Posting with a 100 ms delay runs the keyboard request later on the view's message queue
        // instead of right away during onCreate.
        binding.etPhone.postDelayed({
            showKeyboard(this, binding.etPhone)
        }, 100)
    }

    private fun setupListeners() {
        // 登录按钮
        binding.btnLogin.click { attemptLogin() }
        // 发送验证码按钮
        binding.btnSendCode.click { requestSmsCode() }
        // 用户协议
        binding.tvUserAgreement.click {
            Navigator.openWeb(this, UrlConfig.getUserAgreementUrl())
        }
    }

    private fun observeViewModel() {
        // 观察短信验证码发送结果
        viewModel.sendSmsCodeResult.observe(this) { result ->
            // 短信发送成功提示
            showToast(StringRes.send_sms_code_success)
        }

        // 观察登录结果
        viewModel.phoneLoginResult.observe(this) { userEntity ->
            // 登录成功，关闭当前页面
            finish()
            showToast(StringRes.login_success)
        }
    }

    fun startCountDown() {
        // 使用协程实现倒计时
        lifecycleScope.launch {
            // With 60 as the start, the label shows 60, 59 … 1, each for about a second. The
            // coroutine lives in lifecycleScope, so it stops when the activity is destroyed.
            var countDown = 60
            while (countDown > 0) {
                binding.btnSendCode.text = getString(StringRes.second, countDown)
                binding.btnSendCode.isEnabled = false
                delay(1000)
                countDown--
            }

            // The button comes back only after the loop has run all its steps.
            binding.btnSendCode.isEnabled = true
            binding.btnSendCode.text = getString(StringRes.send_sms_code)
        }
    }

    fun attemptLogin() {
        // 检查是否同意用户协议
        if (!binding.checkBox.isChecked) {
            showToast(StringRes.hint_read_user_agreement)
            return
        }

        // Trimming comes before the length check, so leading or trailing spaces don't count toward
        // the 11.
        val phone = binding.etPhone.text.trim().toString()
        if (phone.isEmpty()) {
            showToast(StringRes.hint_input_phone)
            return
        }

        // Only length is checked: any 11 characters pass, while 10 or 12 fail.
        if (phone.length != 11) {
            showToast(StringRes.phone_format_incorrect)
            return
        }

        val code = binding.etCode.text.trim().toString()
        if (code.isEmpty()) {
            showToast(StringRes.hint_input_code)
            return
        }

        // The code must be exactly 4 characters after trimming.
        if (code.length != 4) {
            showToast(StringRes.code_format_incorrect)
            return
        }

        // 调用ViewModel进行手机号登录
        viewModel.phoneLogin(phone, code)
    }

    fun requestSmsCode() {
        // Same phone rules as attemptLogin, but the agreement checkbox isn't needed to request a
        // code.
        val phone = binding.etPhone.text.trim().toString()
        if (phone.isEmpty()) {
            showToast(StringRes.hint_input_phone)
            return
        }
        
        if (phone.length != 11) {
            showToast(StringRes.phone_format_incorrect)
            return
        }

        // 调用ViewModel发送短信验证码
        viewModel.sendSmsCode(phone)

        // The countdown starts as soon as the request is made, without waiting for its result.
        // This keeps the button disabled while it runs.
        startCountDown()
    }
}
