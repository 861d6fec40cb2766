/*
 * Shows the signed-in user's avatar and nickname, or a sign-in prompt, along with links to login,
 * the policy pages, about, logout and account deletion. loadData wires the click handlers and then
 * subscribes to the view model's user-info and deletion results. onResume redraws from
 * LoginSession and, when a session exists, asks the view model for fresh user info. Every redraw
 * goes through refreshUserInfo, which reads LoginSession rather than the emitted data, so each
 * path that changes the session calls it afterwards.
 */
package com.ralratec.cfleda.ui.cfld

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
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
import app.binding.MineFragmentBinding
import app.res.DrawableIds
import app.res.StringRes
import config.UrlConfig
import ext.click
import ext.hide
import ext.show
import ext.showToast
import analytics.Analytics

/**
 * 个人信息界面
 */
class CfldMineFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException, so
     * bindListeners and refreshUserInfo depend on the view having been created.
     */
    lateinit var binding: MineFragmentBinding

    /**
     * Scoped to this fragment; the view model is created on the first read of userViewModel, not
     * at construction.
     */
    private val viewModelLazy: Lazy<UserViewModel> = viewModels()

    private val userViewModel: UserViewModel
        get() = viewModelLazy.value

    /**
     * Each handler receives the clicked view and passes it on, though none of the handlers use it.
     */
    private fun bindListeners() {
        // 登录
        binding.layoutLogin.click {
            onLoginClick(it)
        }

        // copyEmail keeps its own copy of this address, so the text shown and the text copied must
        // be changed together.
        val contactEmail = "contact@mail.example"
        // 联系邮箱
        binding.qqNumber.setText(contactEmail)

        // 联系我们
        binding.contactUs.setOnClickListener {
            copyEmail(it)
        }

        // 用户协议
        binding.userPolicy.click {
            openUserPolicy(it)
        }

        // 隐私政策
        binding.privatePolicy.click {
            openPrivacyPolicy(it)
        }

        // 关于我们
        binding.aboutUs.click {
            openAboutUs(it)
        }

        // 退出登录
        binding.btnLogout.click {
            showLogoutDialog(it)
        }

        // 注销账号
        binding.unRegiest.click {
            showUnregisterDialog(it)
        }
    }

    /**
     * The event is tracked as soon as the dialog opens; logout runs only from the confirm
     * callback.
     */
    private fun showLogoutDialog(view: View) {
        Analytics.track("wd", "td")
        ConfirmDialog.show(requireActivity(), getString(StringRes.tip_title_logout)) {
            logout()
        }
    }

    private fun logout() {
        // The session is cleared first so the redraw sees the logged-out state and hides the
        // logout and unregister buttons.
        LoginSession.logout()
        refreshUserInfo()
    }

    private fun showUnregisterDialog(view: View) {
        Analytics.track("zs", "zz")
        ConfirmDialog.show(
            requireActivity(),
            getString(StringRes.tip_title_log_off),
            getString(StringRes.tip_content_log_off)
        ) {
            unregister()
        }
    }

    private fun unregister() {
        // No result is handled here; it arrives through accountDeleteResult and is processed in
        // onAccountDeleted.
        userViewModel.accountDelete()
    }

    private fun onLoginClick(view: View) {
        // When a session already exists, tapping the header does nothing.
        if (!LoginSession.isLogin()) {
            Navigator.openLogin(requireContext())
        }
    }

    private fun copyEmail(view: View) {
        val contactEmail = "contact@mail.example"
        val clipboardManager =  context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("qq_number", contactEmail))
        showToast("复制成功")
    }

    // 用户协议
    private fun openUserPolicy(view: View) {
        Navigator.openWeb(requireContext(), UrlConfig.getUserAgreementUrl())
    }

    // 隐私政策
    private fun openPrivacyPolicy(view: View) {
        Navigator.openWeb(requireContext(), UrlConfig.getPrivacyPolicyUrl())
    }

    // 关于我们
    private fun openAboutUs(view: View) {
        Navigator.openAbout(requireContext())
    }

    private fun prepare() {
    }

    private fun observeData() {
        // Observing with the fragment as owner delivers updates only while it is at least started
        // and removes the observer when it is destroyed.
        userViewModel.userInfo.observe(this) { userInfo ->
            onUserInfoChanged(userInfo)
        }

        userViewModel.accountDeleteResult.observe(this) { result ->
            onAccountDeleted(result)
        }
    }

    /**
     * The emitted entity is ignored; the view is redrawn from LoginSession.
     */
    private fun onUserInfoChanged(entity: UserInfoEntity?) {
        refreshUserInfo()
    }

    /**
     * Clears the session and redraws this screen before any navigation, so the old account is
     * never shown. The main screen then replaces the whole stack and the login screen opens over
     * it.
     */
    private fun onAccountDeleted(result: Any?) {
        LoginSession.logout()
        refreshUserInfo()
        Navigator.navigateToMain(requireActivity())
        Navigator.openLogin(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Draws the cached session at once, then refreshes it; the fetched info triggers
        // onUserInfoChanged and a second redraw.
        refreshUserInfo()
        if (LoginSession.isLogin()) {
            userViewModel.getUserInfo()
        }
    }

    override fun loadData() {
        prepare()
        bindListeners()
        observeData()
    }

    public fun refreshUserInfo() {
        val isLogin = LoginSession.isLogin()
        if (isLogin) {
            // A null avatar or a failed load shows ic_head; CenterCrop fills the view before
            // CircleCrop rounds it.
            Glide.with(this).load(LoginSession.getUserInfo()?.avatar).placeholder(DrawableIds.ic_head)
                .error(DrawableIds.ic_head).transform(CenterCrop(), CircleCrop()).into(binding.ivAvatar)

            // If getUserInfo() returns null, the name is set to null.
            binding.tvUserName.text = LoginSession.getUserInfo()?.nick_name
            binding.btnLogout.show()
            binding.unRegiest.show()
        } else {
            // The logged-out state resets the avatar and replaces the name with a sign-in prompt.
            binding.ivAvatar.setImageResource(DrawableIds.ic_head)
            binding.tvUserName.text = "点击登录"
            binding.btnLogout.hide()
            binding.unRegiest.hide()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NestedScrollView {
        // The root is not attached here because the fragment manager adds the returned view to the
        // container itself.
        binding = MineFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

}
