/*
 * Shows the user's own page: avatar, nickname and a logout button when LoginSession reports a
 * login, plus entries for settings, an activity PDF, feedback and sharing. loadData wires the
 * click handlers and starts observing the view model, and onResume redraws the header on every
 * return to the screen. Every path that can change the session ends in refreshUserInfo: resume,
 * the observed result and a confirmed logout. So the header always follows the stored session
 * rather than any value handed in.
 */
package com.ralratec.cfleda.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.ralratec.cfleda.base.BaseFragment
import com.ralratec.cfleda.dialog.ConfirmDialog
import com.ralratec.cfleda.entity.UserInfoEntity
import com.ralratec.cfleda.utils.Navigator
import com.ralratec.cfleda.utils.LoginSession
import com.ralratec.cfleda.viewmodel.UserViewModel
import analytics.Analytics
import app.binding.FragmentMineBinding
import app.res.DrawableIds
import app.res.StringRes
import config.UrlConfig
import ext.click
import ext.hide
import ext.show

class MineFragment  : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NestedScrollView {
        // binding is lateinit and assigned only here, so every handler and refreshUserInfo assumes
        // the view already exists.
        binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun loadData() {
        initData()
        bindClickListeners()
        observeUserInfo()
    }

    private lateinit var binding: FragmentMineBinding

    private val viewModel: UserViewModel by viewModels()
    private fun initData() {
    }

    private fun bindClickListeners() {
        // 未登录时点击头像区域 -> 登录
        binding.layoutLogin.click { v -> onLoginClick(v) }

        // 设置按钮 -> 设置页
        binding.btnSetting.click { v -> onSettingClick(v) }

        binding.btnActivity.click { v -> onActivityClick(v) }

        binding.btnSuggestion.click { v -> onSuggestionClick(v) }
        binding.btnShare.click { v -> onShareClick(v) }
        binding.btnLogout.click { v -> onLogoutClick(v) }
    }

    private fun onLoginClick(view: View) {
        // Tapping the header does nothing while logged in; the login screen opens only for a
        // signed-out session.
        if (!LoginSession.isLogin()) {
            Navigator.openLogin(requireContext())
        }
    }

    private fun onSettingClick(view: View) {
        Navigator.openSettings(requireContext())
        Analytics.track("wd", "zs")
    }

    private fun onActivityClick(view: View) {
        val pdfUrl = UrlConfig.getApiBaseUrl() + "files/869/exam/activity.pdf"
        Navigator.openPdf(requireContext(), getString(StringRes.mine_activity), pdfUrl, true)
        Analytics.track("wd", "hd")
    }

    private fun onSuggestionClick(view: View) {
        Navigator.toSuggest(requireContext(), false)
        Analytics.track("wd", "jy")
    }

    private fun observeUserInfo() {
        viewModel.userInfo.observe(this) {
            onUserInfoChanged(it)
        }
    }

    /**
     * The emitted entity is ignored and the header is reread from LoginSession, so it changes only
     * if the session itself was updated.
     */
    private fun onUserInfoChanged(userInfo: UserInfoEntity?) {
        refreshUserInfo()
    }

    override fun onResume() {
        super.onResume()
        refreshUserInfo()
        // The cached session is drawn first so the header appears at once; a reload is requested
        // only when logged in, so a signed-out user triggers none.
        if (LoginSession.isLogin()) {
            viewModel.getUserInfo()
        }
    }

    private fun refreshUserInfo() {
        if (LoginSession.isLogin()) {
            val userInfo = LoginSession.getUserInfo()
            // Placeholder and error are both ic_head, so a null avatar or a failed load still
            // shows the default head image.
            Glide.with(this)
                .load(userInfo?.avatar)
                .placeholder(DrawableIds.ic_head)
                .error(DrawableIds.ic_head)
                .transform(CenterCrop(), CircleCrop())
                .into(binding.ivAvatar)
            // A null nick_name leaves the name view empty.
            binding.tvUserName.text = userInfo?.nick_name
            binding.btnLogout.show()
        } else {
            // The signed-out state hides the logout button, so logout can only be reached while
            // logged in.
            binding.ivAvatar.setImageResource(DrawableIds.ic_head)
            binding.tvUserName.setText(StringRes.please_login)
            binding.btnLogout.hide()
        }
    }
    private fun onLogoutClick(view: View) {
        Analytics.track("wd", "td")
        // The tracking event fires on every tap, but logout runs only from the dialog's callback.
        ConfirmDialog.show(
            activity = requireActivity(),
            title = getString(StringRes.tip_title_logout),
            callback = { onLogoutConfirmed() }
        )
    }
    private fun onLogoutConfirmed() {
        LoginSession.logout()
        // Redraws to the signed-out state immediately instead of waiting for the next onResume.
        refreshUserInfo()
    }
    private fun onShareClick(view: View) {
        Navigator.share(requireContext())
        Analytics.track("wd", "fx")
    }
}
