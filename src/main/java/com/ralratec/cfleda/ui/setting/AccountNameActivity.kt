/*
 * Prefills the editor with the stored nickname, checks the trimmed input and sends it through the
 * user view model. When the view model reports back, the screen confirms and closes.
 */
package com.ralratec.cfleda.ui.setting

import android.os.Bundle
import androidx.activity.viewModels
import app.binding.ActivityAccountNameBinding
import app.res.StringRes
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.utils.LoginSession
import com.ralratec.cfleda.viewmodel.UserViewModel
import ext.click
import ext.showToast

/**
 * Changes the nickname: the current one is filled in, an empty one is refused.
 */
class AccountNameActivity : BaseActivity() {

    private lateinit var binding: ActivityAccountNameBinding
    private val viewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.etName.setText(LoginSession.getUserInfo()?.nick_name)
        binding.btnSure.click {
            // Trimmed first, so input of only spaces counts as empty.
            val name = binding.etName.text.trim().toString()
            if (name.isEmpty()) {
                showToast(StringRes.please_input_nickname)
            } else {
                viewModel.changeNickname(name)
            }
        }
        // Any emitted value is taken as success; the value itself is not read.
        viewModel.nickNameResult.observe(this) {
            showToast(StringRes.modify_success)
            finish()
        }
    }
}
