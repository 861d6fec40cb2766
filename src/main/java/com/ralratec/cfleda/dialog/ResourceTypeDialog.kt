/*
 * Shows a bottom sheet for arranging resource categories, with the chosen types in an upper grid
 * and the remaining types in a lower grid. The static show packs both lists into arguments, keeps
 * the callback on the instance and adds the dialog. Tapping a lower item moves it to the upper
 * grid; in edit mode, tapping an upper item moves it back, and the upper grid can be reordered by
 * dragging. On dismiss, the upper order is saved to UserSession, and the callback fires only if
 * that list differs from the starting one.
 */
package com.ralratec.cfleda.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralratec.cfleda.entity.ResourceTitleEntity
import com.ralratec.cfleda.utils.UserSession
import app.binding.DialogResourceTypeBinding
import app.res.ResStyle
import app.res.StringRes
import ext.DensityUtils
import ext.click
import com.chad.library.adapter4.dragswipe.QuickDragAndSwipe

/**
 * @ClassName ResourceTypeDialog
 * @Description 底部弹框:资源类型设置
 */
class ResourceTypeDialog : DialogFragment() {

    /**
     * viewBinding
     */
    private lateinit var binding: DialogResourceTypeBinding

    /**
     * 是否处于编辑状态
     */
    private var isEditing = false

    /**
     * 关闭时回调事件
     */
    private var dismissCallback: (() -> Unit)? = null

    /**
     * 所有资源类型：通过 Fragment Arguments 传递
     */
    private val allTypes: ArrayList<ResourceTitleEntity> by lazy {
        // Read lazily on first access; with no arguments or no list under the key it falls back to
        // an empty list.
        arguments?.getParcelableArrayList<ResourceTitleEntity>("allResourceType") ?: arrayListOf()
    }

    /**
     * 当前资源类型：通过 Fragment Arguments 传递
     */
    private val currentTypes: ArrayList<ResourceTitleEntity> by lazy {
        // Besides seeding the upper grid, this is the baseline onDismiss compares against, so the
        // adapter is given a copy rather than this list.
        arguments?.getParcelableArrayList<ResourceTitleEntity>("currentResourceType") ?: arrayListOf()
    }

    /**
     *  适配器
     */
    private val mySubscribedAdapter = ResourceTitleAdapter()
    private val otherCategoriesAdapter = PlainTitleAdapter()

    companion object {
        /**
         * 显示资源类型设置弹窗
         */
        fun show(
            activity: FragmentActivity,
            allResourceType: ArrayList<ResourceTitleEntity>,
            currentResourceType: ArrayList<ResourceTitleEntity>,
            block: () -> Unit
        ) {
            val dialog = ResourceTypeDialog()
            val args = Bundle()
            args.putParcelableArrayList("allResourceType", allResourceType)
            args.putParcelableArrayList("currentResourceType", currentResourceType)
            dialog.arguments = args

            // The callback is kept as a field, not in the arguments bundle.
            dialog.dismissCallback = block

            activity.supportFragmentManager.beginTransaction()
                .add(dialog, ResourceTypeDialog::class.java.simpleName)
                .commit()
        }
    }

    /**
     *  拖拽帮助类
     */
    val powerfulDragSortHelper = QuickDragAndSwipe()
        .setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, ResStyle.BottomDialogStyle)
    }

    // 设置dialog大小和位置
    override fun onStart() {
        super.onStart()
        val widthPixels = resources.displayMetrics.widthPixels
        val heightPixels = resources.displayMetrics.heightPixels

        dialog?.let {
            it.window?.let { window ->
                val lp = window.attributes
                lp.width = widthPixels
                // Full width, anchored to the bottom, and 60dp shorter than the screen, which
                // leaves a gap at the top.
                lp.height = heightPixels - DensityUtils.dpToPx(60)
                lp.gravity = Gravity.BOTTOM

                window.attributes = lp
            }
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        binding = DialogResourceTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The upper grid's current order, including drag moves, is saved on every dismiss, whether
        // or not anything changed.
        val list = mySubscribedAdapter.items.toList()
        UserSession.saveResourceTypes(list)

        // List equality compares element by element in order, so reordering the same items also
        // counts as a change and triggers the callback.
        if (list != currentTypes) {
            dismissCallback?.invoke()
        }

        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerViews()
        initListeners()
    }

    /**
     * 设置监听
     */
    private fun initListeners() {
        // 关闭窗口
        binding.ivClose.click {
            onCloseClicked()
        }

        // 进入编辑模式
        binding.btnEdit.click {
            onEditClicked()
        }

        // 移除已选资源
        mySubscribedAdapter.setOnItemClickListener { adapter, view, position ->
            onSelectedItemClicked(adapter, view, position)
        }

        // 选择所需资源
        otherCategoriesAdapter.setOnItemClickListener { adapter, view, position ->
            onAvailableItemClicked(adapter, view, position)
        }
    }

    /**
     * 关闭弹窗
     */
    private fun onCloseClicked() {
        dismiss()
    }

    /**
     * 进入或退出编辑模式
     */
    private fun onEditClicked() {
        // With one item or none, the mode is forced off, because removal must keep at least one
        // chosen type; otherwise it flips. notifyDataSetChanged redraws every cell so all close
        // marks toggle together.
        isEditing = if (mySubscribedAdapter.items.size <= 1) false else !isEditing
        binding.btnEdit.setText(if (isEditing) StringRes.finish else StringRes.edit)
        mySubscribedAdapter.showClose = isEditing
        mySubscribedAdapter.notifyDataSetChanged()
    }

    /**
     * 从选中列表中移除
     */
    private fun onSelectedItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Ignored outside edit mode, when only one chosen type is left, or when getItem finds
        // nothing at the position.
        if (!isEditing) return
        if (mySubscribedAdapter.items.size <= 1) return

        val item = mySubscribedAdapter.getItem(position) ?: return
        // The removed item goes to the top of the lower grid.
        otherCategoriesAdapter.add(0, item)
        mySubscribedAdapter.removeAt(position)

        // Once a single item remains, the close marks are hidden and the button reads edit again.
        if (mySubscribedAdapter.items.size <= 1) {
            mySubscribedAdapter.showClose = false
            mySubscribedAdapter.notifyDataSetChanged()
            binding.btnEdit.setText(StringRes.edit)
        }
    }

    /**
     * 从可用列表中选择
     */
    private fun onAvailableItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = otherCategoriesAdapter.getItem(position) ?: return
        // No edit mode is needed to add; the item is appended to the end of the upper grid.
        mySubscribedAdapter.add(item)
        otherCategoriesAdapter.removeAt(position)
    }

    /**
     * 初始化适配器
     */
    private fun setupRecyclerViews() {
        // 上方资源列表
        binding.recyclerViewMy.layoutManager = GridLayoutManager(requireContext(), 2)
        // Both grids use two columns.
        binding.recyclerViewMy.adapter = mySubscribedAdapter

        // 下方其他资源列表
        binding.recyclerViewOther.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerViewOther.adapter = otherCategoriesAdapter

        // Filtering is by category_id, so a type in allTypes that shares an id with a chosen one
        // is left out even if its other fields differ.
        val selectedIds = currentTypes.map { it.category_id }

        // 初始化我的资源类型
        mySubscribedAdapter.submitList(ArrayList(currentTypes))

        // 开放拖拽移动权限
        powerfulDragSortHelper.attachToRecyclerView(binding.recyclerViewMy)
            .setDataCallback(mySubscribedAdapter)

        // 初始化可用列表，过滤掉已选中的
        val availableList = allTypes.filter { it.category_id !in selectedIds }
        // For example, with all types A, B, C, D and B and D chosen, the lower grid shows A and C
        // in allTypes order.
        otherCategoriesAdapter.submitList(availableList)
    }
}
