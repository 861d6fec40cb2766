/*
 * Shows question numbers 1..size in a five-column grid, highlights the number after currentIndex,
 * and passes a tapped cell's position to the caller before closing. show() puts currentIndex and
 * size into the arguments bundle and attaches the callback. onCreateView inflates the binding,
 * onViewCreated fills the grid and wires the clicks, and onStart sizes the window. The callback is
 * a plain field that is not kept in the arguments, so a dialog the system recreates has no
 * callback, and a tap then only dismisses it.
 */
package com.ralratec.cfleda.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.ralratec.cfleda.utils.SpacingItemDecoration
import app.binding.DialogSelectQuestionBinding
import ext.DensityUtils
import ext.click
import app.res.ResStyle

/**
 * 题目选择弹窗
 * 用于显示题目列表供用户选择
 */
class SelectQuestionDialog : DialogFragment() {

    /** 当前选中的题目索引 */
    private val currentIndex by lazy { arguments?.getInt("currentIndex") ?: 0 }

    /** 题目总数 */
    private val size by lazy { arguments?.getInt("size") ?: 0 }

    /** 题目选择回调 */
    private var onItemSelected: ((Int) -> Unit)? = null

    /** 数字选择适配器 */
    private val numberAdapter = NumberSelectAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog itself is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, ResStyle.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            LinearLayout {
        binding = DialogSelectQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogSelectQuestionBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        bindListeners()
    }

    override fun onStart() {
        super.onStart()
        val width = resources.displayMetrics.widthPixels
        dialog?.window?.apply {
            attributes = attributes.apply {
                // Leaves a 38dp margin on each side. For example, if dpToPx(38) returns 114 on a
                // 1080px-wide screen, the window is 1080 - 228 = 852px wide.
                this.width = width - DensityUtils.dpToPx(38) * 2
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    /** 绑定监听事件 */
    private fun bindListeners() {
        // 关闭按钮点击事件
        binding.ivClose.click {
            dismiss()
        }

        // 题目项点击事件
        numberAdapter.setOnItemClickListener { _, _, position ->
            onItemSelected?.invoke(position)
            dismiss()
        }

    }

    /**
     * 设置 RecyclerView
     */
    private fun setupRecyclerView() {
        // 设置5列网格布局
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 5)

        val margin = DensityUtils.dpToPx(15)
        // 添加间距装饰
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(DensityUtils.dpToPx(20), margin))

        // 设置适配器
        binding.recyclerView.adapter = numberAdapter

        // 设置当前选中的题号
        numberAdapter.selectedValue = currentIndex + 1

        // 生成题目编号列表（从1开始）
        val list = mutableListOf<Int>()
        // A size of 0 or less gives an empty range and leaves the grid empty.
        for (i in 1..size) {
            list.add(i)
        }
        numberAdapter.addAll(list)
    }

    companion object {
        /**
         * 显示题目选择弹窗
         *
         * @param activity 当前活动
         * @param currentIndex 当前选中的题目索引
         * @param size 题目总数
         * @param block 题目选择回调
         */
        fun show(activity: FragmentActivity, currentIndex: Int, size: Int, block: (Int) -> Unit) {
            val dialog = SelectQuestionDialog().apply {
                arguments = bundleOf(
                    "currentIndex" to currentIndex,
                    "size" to size
                )
                onItemSelected = block
            }
            activity.supportFragmentManager.beginTransaction()
                .add(dialog, SelectQuestionDialog::class.java.simpleName).commit()
        }
    }
}
