/*
 * Login screen offering WeChat and phone-number sign-in. WeChat login starts in WeChatLoginHelper,
 * and the authorisation result comes back as an Event with code 1. Its data is passed to
 * UserViewModel.getWxToken, and the next wxLoginUser emission closes the screen with a success
 * toast. The phone option opens another screen and closes this one. onCreate sets the layout
 * before it attaches the listeners and the observer.
 */
package com.ralratec.cfleda.ui.login

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import annotations.Route
import com.gyf.immersionbar.ImmersionBar
import com.ralratec.cfleda.MyApplication
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.entity.Event
import com.ralratec.cfleda.entity.UserInfoEntity
import com.ralratec.cfleda.utils.Navigator
import com.ralratec.cfleda.utils.WeChatLoginHelper
import com.ralratec.cfleda.viewmodel.UserViewModel
import app.binding.LoginBinding
import ext.click
import ext.showToast
import app.res.ColorRes
import app.res.StringRes

/**
 * 登录页面
 */
@Route
class LoginActivity : BaseActivity() {

    private lateinit var binding: LoginBinding
    private val viewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MyApplication.setForeground(true)
        initListeners()
        observeUserInfo()
    }

    /**
     * 初始化点击事件监听
     */
    private fun initListeners() {
        // 微信登录
        binding.layoutWxLogin.click { onWechatLoginClick(it) }

        // 手机号登录
        binding.layoutPhoneLogin.click { onPhoneLoginClick(it) }
    }

    /**
     * 微信登录点击
     */
    private fun onWechatLoginClick(v: View) {
        WeChatLoginHelper.login()
    }

    /**
     * 手机号登录点击
     */
    private fun onPhoneLoginClick(v: View) {
        Navigator.openPhoneLogin(this)
        // Finishing here removes the login screen from the back stack, so pressing back from phone
        // login does not return to it.
        finish()
    }

    /**
     * 观察用户信息
     */
    private fun observeUserInfo() {
        // Any emission counts as success, a null value included.
        viewModel.wxLoginUser.observe(this) { userInfoEntity ->
            onLoginSuccess(userInfoEntity)
        }
    }

    /**
     * 登录成功后处理
     */
    private fun onLoginSuccess(userInfo: UserInfoEntity?) {
        finish()
        showToast(StringRes.login_success)
    }

    override fun handleEvent(event: Event) {
        super.handleEvent(event)
        when (event.code) {
            // 微信授权回调，data 为登录 code
            1 -> {
                // A missing data value becomes an empty code, which is still sent to the view
                // model.
                val code = event.data?.toString() ?: ""
                viewModel.getWxToken(code)
            }

            else -> {}
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .reset()
            .statusBarColor(ColorRes.transparent)
            .statusBarDarkFont(true)
            .init()
    }
}
