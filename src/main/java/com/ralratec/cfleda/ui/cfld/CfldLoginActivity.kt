/*
 * Runs a WeChat-only login screen. Tapping the WeChat button starts WeChatLoginHelper.login(), but
 * only once the agreement checkbox is ticked. handleEvent receives an event with code 1 and passes
 * its data to viewModel.getWxToken as the login code. When viewModel.wxLoginUser emits, the
 * activity finishes and shows a success toast. setupAgreementText turns the two agreement phrases
 * in the policy text into links that open web pages.
 */
package com.ralratec.cfleda.ui.cfld

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.ralratec.cfleda.MyApplication
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.entity.Event
import com.ralratec.cfleda.entity.UserInfoEntity
import com.ralratec.cfleda.utils.Navigator
import com.ralratec.cfleda.utils.WeChatLoginHelper
import com.ralratec.cfleda.viewmodel.UserViewModel
import config.UrlConfig
import app.binding.LoginBinding
import annotations.BindEventBus
import ext.click
import ext.showToast
import app.res.ColorRes
import app.res.StringRes

/**
 * 登录页面 - 纯微信登录流程
 */
@BindEventBus
class CfldLoginActivity : BaseActivity() {

    private lateinit var binding: LoginBinding
    private val viewModel: UserViewModel by viewModels()

    override fun initImmersionBar() {
        ImmersionBar.with(this).reset().statusBarColor(ColorRes.transparent).statusBarDarkFont(true).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MyApplication.setForeground(true)

        // 设置微信登录按钮点击监听
        setupWxLoginButton()

        // 观察登录成功
        observeUserInfo()

        // 协议说明文字，用户协议和隐私政策可点击
        setupAgreementText()
    }

    /**
     * 设置微信登录按钮
     */
    private fun setupWxLoginButton() {
        // While the checkbox is unticked, a tap only shows a hint toast, so login cannot start
        // without agreement.
        binding.layoutWxLogin.click { view ->
            if (!binding.checkBox.isChecked) {
                showToast(StringRes.hint_read_user_agreement)
            } else {
                WeChatLoginHelper.login()
            }
        }
    }

    private fun observeUserInfo() {
        // Any emission ends the screen, whatever entity it carries.
        viewModel.wxLoginUser.observe(this) { entity ->
            onLoginSuccess(entity)
        }
    }

    /**
     * 处理事件：code 为 1 时用携带的数据登录
     */
    override fun handleEvent(event: Event) {
        super.handleEvent(event)
        if (event.code == 1) {
            // Null data becomes an empty string, so getWxToken is still called, with "".
            val wxCode = event.data?.toString() ?: ""
            viewModel.getWxToken(wxCode)
        }
    }

    /**
     * 登录成功回调
     */
    private fun onLoginSuccess(entity: UserInfoEntity?) {
        // The entity is not read here.
        finish()
        showToast(StringRes.login_success)
    }

    fun setupAgreementText() {
        val spannable = SpannableString("请先勾选用户协议和隐私政策")
        val userAgreementClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Navigator.openWeb(this@CfldLoginActivity, UrlConfig.getUserAgreementUrl())
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Both spans share this colour and drop the default underline, so the links stand
                // out by colour alone.
                ds.color = Color.parseColor("#FF852B")
                ds.isUnderlineText = false
            }
        }
        val privacyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Navigator.openWeb(this@CfldLoginActivity, UrlConfig.getPrivacyPolicyUrl())
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#FF852B")
                ds.isUnderlineText = false
            }
        }
        // Both indices come from the same literal as the spannable, and the +4 below is each
        // phrase's length. Here 用户协议 spans 4..8 and 隐私政策 spans 9..13. If either phrase is absent,
        // indexOf returns -1.
        val userAgreementIndex = "请先勾选用户协议和隐私政策".indexOf("用户协议")
        val privacyIndex = "请先勾选用户协议和隐私政策".indexOf("隐私政策")
        spannable.setSpan(userAgreementClickableSpan, userAgreementIndex, userAgreementIndex + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(privacyClickableSpan, privacyIndex, privacyIndex + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvPolicy.text = spannable
        // Without LinkMovementMethod, taps never reach the ClickableSpans.
        binding.tvPolicy.movementMethod = LinkMovementMethod.getInstance()
        // A value of 0 is transparent, so no highlight shows when a link is pressed.
        binding.tvPolicy.highlightColor = 0
    }

}
