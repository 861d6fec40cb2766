package com.ralratec.cfleda.ui.cfld

import android.os.Bundle
import binding.ZxInfoBinding
import com.gyf.immersionbar.ImmersionBar
import com.ralratec.cfleda.base.BaseActivity
import extensions.ClickUtils
import app.res.ColorRes

class CfldZxInfoActivity : BaseActivity() {
    private lateinit var binding: ZxInfoBinding

    /**
     * A string resource id, set by the route injector before initViews runs.
     */
    var titleResId: Int? = null
    var content: String? = null
    

    override fun initImmersionBar() {
        ImmersionBar.with(this).R()
            .f0(ColorRes.transparent)
            .h0(true)
            .E()
    }
    private fun initViews() {
        // 0、返回
        ClickUtils.singleClick(binding.back) {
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
