/*
 * Opens the nickname and phone screens and runs account deletion through a confirmation dialog and
 * the user view model.
 */
package com.ralratec.cfleda.ui.setting

import android.os.Bundle
import androidx.activity.viewModels
import app.binding.ActivityAccountSettingBinding
import app.res.StringRes
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.dialog.ConfirmDialog
import com.ralratec.cfleda.utils.Navigator
import com.ralratec.cfleda.utils.LoginSession
import com.ralratec.cfleda.viewmodel.UserViewModel
import ext.click

/**
 * Account setting: the nickname, the phone number, and deleting the account (after a confirmation;
 * then the session is cleared and the login screen opens over the main screen).
 */
class AccountSettingActivity : BaseActivity() {

    private lateinit var binding: ActivityAccountSettingBinding
    private val viewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnAccountName.click { Navigator.openAccountName(this) }
        binding.btnChangePhone.click { Navigator.openChangePhone(this) }
        binding.btnAccountDelete.click {
            // The delete request goes out only from the dialog's confirm callback.
            ConfirmDialog.show(this, getString(StringRes.tip_title_log_off), getString(StringRes.tip_content_log_off)) {
                viewModel.accountDelete()
            }
        }
        // Once the deletion is reported, the local session is cleared first. The main screen is
        // then brought up, and the login screen opens on top of it.
        viewModel.accountDeleteResult.observe(this) {
            LoginSession.logout()
            Navigator.navigateToMain(this)
            Navigator.openLogin(this)
        }
    }
}
