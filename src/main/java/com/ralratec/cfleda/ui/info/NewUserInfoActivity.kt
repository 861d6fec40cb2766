/*
 * Screen where a newly registered user picks a city and an exam subject before reaching the main
 * screen. Tapping either row opens a picker activity through Navigator. The picker's result
 * callback stores the chosen entity in selectedCity or selectedSubject and swaps that row's label
 * to show the chosen name. Each stored result, and each tap on Next, runs submit. Once both
 * selections are set, submit marks the user info as filled and leaves for the main screen; only
 * the Next button shows a tip when something is still missing.
 */
package com.ralratec.cfleda.ui.info

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.gyf.immersionbar.ImmersionBar
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.dialog.TipDialog
import com.ralratec.cfleda.entity.CityEntity
import com.ralratec.cfleda.entity.SubSubjectEntity
import com.ralratec.cfleda.utils.TextSpanBuilder
import com.ralratec.cfleda.utils.Navigator
import com.ralratec.cfleda.utils.UserSession
import app.res.ColorRes
import app.res.StringRes
import app.binding.ActivityNewUserInfoBinding
import ext.DensityUtils
import ext.click
import ext.getColorCompat
import ext.textSpan

/**
 * Description: 新注册用户输入信息界面
 */
class NewUserInfoActivity: BaseActivity() {
    private lateinit var binding: ActivityNewUserInfoBinding
    
    /**
     * Both launchers are registered as property initialisers, so registration happens while the
     * activity is constructed, before it is started, which the Activity Result API requires.
     */
    private val cityPicker = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onCityResult
    )
    private val subjectPicker = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onSubjectResult
    )
    /**
     * submit reads these two fields, and both must be non-null before the screen can move on; they
     * are only set from successful picker results.
     */
    private var selectedCity: CityEntity? = null
    private var selectedSubject: SubSubjectEntity? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    
        bindTextSpans()
        bindClicks()
    }
    
    private fun bindClicks() {
        binding.layoutSelectAddress.click(::openCityPicker)
        binding.layoutSelectSubject.click(::openSubjectPicker)
        binding.ivNext.click(::onNextClicked)
    }
    
    private fun openCityPicker(view: View) {
        Navigator.openCityPicker(this, cityPicker)
    }
    
    private fun openSubjectPicker(view: View) {
        Navigator.selectSubject(this, subjectPicker)
    }

    private fun onNextClicked(view: View) {
        submit(true)
    }

    /**
     * These builders set the initial labels: a large title followed by a hint, which the result
     * callbacks later replace with the chosen name.
     */
    private fun bindTextSpans() {
        binding.tvContent.textSpan(::buildIdentifyInfoSpan)
        binding.tvAddress.textSpan(::buildCityTitleSpan)
        binding.tvSubject.textSpan(::buildSubjectTitleSpan)
    }
    
    private fun buildIdentifyInfoSpan(textSpan: TextSpanBuilder) {
        textSpan.appendSized(getString(StringRes.di_identify_info), DensityUtils.dpToPx(25))
        textSpan.appendString(StringRes.di_identify_info_desc)
    }
    
    private fun buildCityTitleSpan(textSpan: TextSpanBuilder) {
        textSpan.appendSized(getString(StringRes.title_city_address), DensityUtils.dpToPx(20))
        textSpan.appendStringColored(StringRes.desc_city_address, ColorRes.color_de5f5c69)
    }
    
    private fun buildSubjectTitleSpan(textSpan: TextSpanBuilder) {
        textSpan.appendSized(getString(StringRes.title_exam_subject), DensityUtils.dpToPx(20))
        textSpan.appendStringColored(StringRes.desc_exam_subject, ColorRes.color_de5f5c69)

    }

    private fun onCityResult(result: ActivityResult) {
        // A cancelled or failed picker returns early, so the stored selections, the labels and the
        // navigation all stay unchanged.
        if (result.resultCode != Activity.RESULT_OK) return
        // The picker must put the chosen CityEntity under the "entity" key. If it is missing, the
        // previous selection and label are kept, but submit still runs.
        val entity = result.data?.getParcelableExtra<CityEntity>("entity")
        entity?.also {
            selectedCity = it
            binding.tvAddress.textSpan { buildSelectedCitySpan(it, this) }
        }
        // Called without the tip, so picking the second of the two values moves on at once, while
        // picking only one shows nothing.
        submit()
    }
    
    private fun buildSelectedCitySpan(entity: CityEntity, textSpan: TextSpanBuilder) {
        textSpan.appendSized(getString(StringRes.title_city_address), DensityUtils.dpToPx(20))
        // The hint is replaced by the city's name in the same colour, with a null name shown as an
        // empty string.
        textSpan.appendColored(entity.name?: "", getColorCompat(ColorRes.color_de5f5c69))
    }

    private fun onSubjectResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val entity = result.data?.getParcelableExtra<SubSubjectEntity>("entity")
        entity?.also {
            selectedSubject = it
            binding.tvSubject.textSpan { buildSelectedSubjectSpan(it, this) }
        }
        submit()
    }

    private fun buildSelectedSubjectSpan(
        entity: SubSubjectEntity,
        textSpan: TextSpanBuilder
    ) {
        textSpan.appendSized(getString(StringRes.title_exam_subject), DensityUtils.dpToPx(20))
        textSpan.appendColored(entity.name?: "", getColorCompat(ColorRes.color_de5f5c69))
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .reset()
            .statusBarColor(ColorRes.transparent)
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * Default false means a silent check. Only onNextClicked passes true, so only the Next button
     * shows the tip when a city or a subject is missing.
     */
    fun submit(requiredTip: Boolean = false) {
        if (selectedCity != null && selectedSubject != null) {
            UserSession.setUserInfoFilled(true)
            Navigator.navigateToMain(this)
            // Finishing removes this screen from the back stack, so pressing back on the main
            // screen does not return here.
            finish()
        } else if (requiredTip) {
            TipDialog.show(this, getString(StringRes.tip_new_user_info))
        }
    }
}
