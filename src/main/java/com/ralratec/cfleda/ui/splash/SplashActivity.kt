/*
 * Decides where the app goes after launch and shows the user agreement dialog. Navigation is gated
 * by two flags: tokenLoaded, set when a stored token has been refreshed or when there is no token,
 * and delayElapsed, set by a callback posted to the main handler. Each path calls navigateIfReady,
 * which proceeds only once both flags are true and then finishes this activity. onCreate registers
 * the token observer before checkLogin starts the refresh.
 */
package com.ralratec.cfleda.ui.splash

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.star.sdk.component.StarBActivity
import com.ralratec.cfleda.entity.RefreshTokenEntity
import com.ralratec.cfleda.utils.UserSession
import com.ralratec.cfleda.utils.LoginSession
import com.ralratec.cfleda.utils.Navigator
import com.ralratec.cfleda.viewmodel.UserViewModel
import com.ralratec.cfleda.widget.DiscolorationTextView
import config.UrlConfig
import app.binding.ActivitySplashBinding
import dialog.AgreementDialog
import guide.StudyGuideStore
import listener.AgreementListener
import res.R

/**
 * 启动页
 */
class SplashActivity : StarBActivity() {

    val userViewModel: UserViewModel by viewModels()
    private var tokenLoaded = false
    private var delayElapsed = false

    /**
     * Both the posted callback and the LiveData observer run on the main thread, so the two flags
     * are only touched from one thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupImmersionBar()
        observeRefreshToken()
        checkLogin()
    }

    override fun prepare() {
        // Even with a zero delay, the flag is set on a later turn of the main message loop, not
        // during this call.
        handler.postDelayed({
            markDelayElapsed()
        }, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        showAgreementDialog()
    }

    /**
     * 透明状态栏
     */
    private fun setupImmersionBar() {
        ImmersionBar.with(this)
            .reset()
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * 显示用户协议页面
     */
    fun showAgreementDialog() {
        AgreementDialog.show(object : AgreementListener() {
            override fun onAgree() {
                super.onAgree()
                // Acceptance is recorded only in the agree callback, not when either link is
                // opened.
                UserSession.setAgreementAccepted(true)
            }

            override fun onUserAgreementClick() {
                Navigator.openWeb(this@SplashActivity, UrlConfig.getUserAgreementUrl())
            }

            override fun onPrivacyPolicyClick() {
                Navigator.openWeb(this@SplashActivity, UrlConfig.getPrivacyPolicyUrl())
            }
        })
        // The layout is inflated without a parent, and only its root_view ConstraintLayout is
        // handed to the dialog.
        val view = layoutInflater.inflate(R.layout.dialog_user_agreement_new, null)
        val layout = view.findViewById<ConstraintLayout>(R.id.root_view)

        // 用户协议
        val tvPrivateContent = view.findViewById<DiscolorationTextView>(R.id.tv_private_content)
        tvPrivateContent.applySpans(
            "欢迎来到" + getString(R.string.app_name) + "！" + getString(R.string.private_content),
            "《用户协议》",
            "《隐私政策》",
            Color.parseColor("#666666")
        )

        AgreementDialog.attachView(layout)
    }
    /**
     * 检查登录状态，有 token 则刷新接口，没有则直接可跳转
     */
    fun checkLogin() {
        // With no stored token there is nothing to refresh, so the token side counts as done and
        // navigation waits only on the delay.
        if (LoginSession.getToken().isNotEmpty()) {
            userViewModel.refreshToken()
        } else {
            tokenLoaded = true
        }
    }

    /**
     * 监听刷新 token 结果
     */
    fun observeRefreshToken() {
        userViewModel.refreshTokenResult.observe(this, Observer { result ->
            onTokenRefreshed(result)
        })
    }

    private fun onTokenRefreshed(result: RefreshTokenEntity?) {
        // The flag is set whatever value arrives, including null, so any delivered result unblocks
        // navigation.
        tokenLoaded = true
        navigateIfReady()
    }

    private fun markDelayElapsed() {
        delayElapsed = true
        navigateIfReady()
    }

    fun navigateIfReady() {
        // For example, if the delay fires first while a refresh is pending, this returns early.
        // The later observer call then finds both flags true and navigates.
        if (!tokenLoaded || !delayElapsed) return
        val guide = StudyGuideStore.getStudyGuide()
        // A null or empty stored study guide sends the user to login, and any other value sends
        // them to main.
        if (guide.isNullOrEmpty()) {
            Navigator.navigateToLogin(this)
        } else {
            Navigator.navigateToMain(this)
        }
        // Finishing removes the splash screen, so pressing back from the next screen does not
        // return here.
        finish()
    }
}
