/*
 * Fills the settings screen: it shows the installed version name and turns each button tap into a
 * Navigator call. Two of those calls open the web screen at addresses taken from UrlConfig.
 */
package com.ralratec.cfleda.ui.setting

import android.os.Bundle
import app.binding.SettingBinding
import app.res.StringRes
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.utils.Navigator
import config.UrlConfig
import ext.click

/**
 * Settings: account setting, user agreement, privacy policy, about us and the app's version.
 */
class SettingActivity : BaseActivity() {

    private lateinit var binding: SettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The version name is read from the package manager at run time and placed into the
        // version_name resource's placeholder, so it follows the installed build.
        binding.tvVersion.text = getString(StringRes.version_name, packageManager.getPackageInfo(packageName, 0).versionName)
        binding.btnAccountSetting.click { Navigator.openAccountSetting(this) }
        binding.btnUserAgreement.click { Navigator.openWeb(this, UrlConfig.getUserAgreementUrl()) }
        binding.btnPrivacyPolicy.click { Navigator.openWeb(this, UrlConfig.getPrivacyPolicyUrl()) }
        binding.btnAboutUs.click { Navigator.openAbout(this) }
    }
}
