package com.ralratec.cfleda.ui.setting

import android.os.Bundle
import androidx.activity.viewModels
import app.binding.ChangePhoneBinding
import app.res.StringRes
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.utils.Navigator
import com.ralratec.cfleda.viewmodel.UserViewModel
import config.UrlConfig
import ext.click
import ext.showToast

/**
 * Changes the account's phone: an SMS code is sent to the new number, then the number and code go
 * to changePhone; on success the session's user is reloaded and the screen closes.
 */
class ChangePhoneActivity : BaseActivity() {

    private lateinit var binding: ChangePhoneBinding
    private val viewModel: UserViewModel by viewModels()

    /** sendSmsCode and changePhone both answer on sendSmsCodeResult: this tells which one was asked last. */
    private var changing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChangePhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btn_send_code.click { sendCode() }
        binding.btn_sure.click { changePhone() }
        binding.tv_user_agreement.click { Navigator.openWeb(this, UrlConfig.getUserAgreementUrl()) }
        viewModel.sendSmsCodeResult.observe(this) {
            if (changing) viewModel.getUserInfo() else showToast(StringRes.send_sms_code_success)
        }
        viewModel.userInfo.observe(this) {
            showToast(StringRes.modify_success)
            finish()
        }
    }

    /** The new phone, or null (with a toast) when it is not 11 characters. */
    private fun phone(): String? {
        val phone = binding.et_phone.text.trim().toString()
        if (phone.length != 11) {
            showToast(if (phone.isEmpty()) StringRes.hint_input_phone else StringRes.phone_format_incorrect)
            return null
        }
        return phone
    }

    private fun sendCode() {
        val phone = phone() ?: return
        changing = false
        viewModel.sendSmsCode(phone)
    }

    private fun changePhone() {
        if (!binding.cb.isChecked) {
            showToast(StringRes.hint_read_user_agreement)
            return
        }
        val phone = phone() ?: return
        val code = binding.et_code.text.trim().toString()
        if (code.isEmpty()) {
            showToast(StringRes.hint_input_code)
            return
        }
        changing = true
        viewModel.changePhone(phone, code)
    }
}
