package com.ralratec.cfleda.dialog

import androidx.fragment.app.FragmentActivity

/**
 * 显示加载弹窗
 *
 * @param fragmentActivity 当前活动
 * @param block 配置块，用于自定义对话框属性
 * @return 创建的加载对话框实例
 */
fun showLoadingDialog(fragmentActivity: FragmentActivity, block: LoadingDialog.Builder.() -> Unit): LoadingDialog {
    // The block runs on the builder before show(), so its settings apply to the dialog returned.
    return LoadingDialog.Builder(fragmentActivity).apply(block).show()
}
