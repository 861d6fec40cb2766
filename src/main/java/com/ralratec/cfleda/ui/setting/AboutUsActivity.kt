/*
 * Fills in the installed version name and wires each entry to the navigator. The website is a
 * fixed page under the API base URL; the agreement and privacy entries open URLs from UrlConfig.
 */
package com.ralratec.cfleda.ui.setting

import android.os.Bundle
import app.binding.ActivityAboutUsBinding
import app.res.StringRes
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.utils.Navigator
import config.UrlConfig
import ext.click

/**
 * About us: the version, the official website, contact us and the agreement links.
 */
class AboutUsActivity : BaseActivity() {

    private lateinit var binding: ActivityAboutUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The version name is read from the package manager at run time.
        binding.version.text = getString(StringRes.version_name, packageManager.getPackageInfo(packageName, 0).versionName)
        // The path is appended as is, with no separator added.
        binding.layoutOfficialWebsite.click { Navigator.openWeb(this, UrlConfig.getApiBaseUrl() + "h5/index.html") }
        binding.layoutContractUs.click { Navigator.openContactUs(this) }
        binding.userPolicy.click { Navigator.openWeb(this, UrlConfig.getUserAgreementUrl()) }
        binding.privatePolicy.click { Navigator.openWeb(this, UrlConfig.getPrivacyPolicyUrl()) }
    }
}
