/*
 * Shows a back button, a title taken from a string resource id and a text body, using titleResId
 * and content when they are set.
 */
package com.ralratec.cfleda.ui.cfld

import android.os.Bundle
import app.binding.ZxInfoBinding
import com.gyf.immersionbar.ImmersionBar
import com.ralratec.cfleda.base.BaseActivity
import ext.click
import app.res.ColorRes

class CfldZxInfoActivity : BaseActivity() {
    private lateinit var binding: ZxInfoBinding

    /**
     * Set from route extras by the autowired injector. A null value leaves the layout's own title
     * or text in place.
     */
    var titleResId: Int? = null
    var content: String? = null
    

    override fun initImmersionBar() {
        ImmersionBar.with(this).reset()
            .statusBarColor(ColorRes.transparent)
            .statusBarDarkFont(true)
            .init()
    }
    private fun initViews() {
        // 0、返回
        binding.back.click {
            finish()
        }
        // 1、标题
        titleResId?.let { binding.titleTv.setText(it) }
        // 2、内容
        content?.let { binding.contentTv.text = it }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ZxInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }
}
