/*
 * Shows resource categories as swipeable tabs, each page a ResourceItemFragment for one
 * ResourceTitleEntity. Every category result rebuilds tabEntries (all categories plus a trailing
 * "我的" entry) and titleList (the tabs actually shown), then rebuilds the pager. titleList comes
 * from the selection saved in UserSession, falling back to the first five entries. The type dialog
 * edits that selection, and its callback rebuilds the pager the same way.
 */
package com.ralratec.cfleda.ui.resource

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import analytics.Analytics
import com.ralratec.cfleda.base.BaseFragment
import com.ralratec.cfleda.dialog.ResourceTypeDialog
import com.ralratec.cfleda.entity.ResourceTitleEntity
import com.ralratec.cfleda.utils.Navigator
import com.ralratec.cfleda.utils.TabLinker
import com.ralratec.cfleda.utils.UserSession
import com.ralratec.cfleda.viewmodel.ExerciseViewModel
import app.binding.ResourceBinding
import ext.DensityUtils
import ext.click

/**
 * 资源分类列表界面
 * 展示资料分类，支持切换分类、搜索和添加
 */
class ResourceFragment : BaseFragment() {

    // ==================== ViewBinding ====================
    private lateinit var binding: ResourceBinding

    // ==================== 数据模型 ====================
    /**
     * 已选中的标签列表
     */
    private val titleList = ArrayList<ResourceTitleEntity>()

    /**
     * 可用的标签列表（末尾附加"我的"）
     */
    private val tabEntries = ArrayList<ResourceTitleEntity>()

    // ==================== ViewModel ====================
    private val viewModel: ExerciseViewModel by viewModels()

    // ==================== Companion ====================
    companion object {}

    // ==================== 生命周期 ====================

    override fun loadData() {
        initPlaceholder()
        initClickListeners()
        // The observer is registered before loadCategoryList so that the requested result reaches
        // it.
        initObservers()
        loadCategoryList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ResourceBinding.inflate(inflater, container, false)
        return binding.root
    }

    // ==================== 初始化方法 ====================
    
    /**
     * 初始化占位符（当前为空实现）
     */
    private fun initPlaceholder() {
    }

    /**
     * 初始化点击监听器
     */
    private fun initClickListeners() {
        // 搜索按钮
        binding.ivSearch.click {
            Navigator.openSearch(requireContext())
            Analytics.track("det", "ss")
        }

        // 添加按钮
        binding.ivAdd.click {
            Navigator.openAdd(requireContext())
            Analytics.track("det", "tj")
        }

        // 类型切换按钮
        binding.moreTypeIcon.setOnClickListener {
            showTypeSelectionDialog()
        }
    }

    /**
     * 观察分类数据
     */
    private fun initObservers() {
        viewModel.resourceCategories.observe(this) { list ->
            tabEntries.clear()
            // A null list leaves only the "我的" entry.
            list?.let { tabEntries.addAll(it) }
            tabEntries.add(ResourceTitleEntity(name = "我的", isOwner = true))
            titleList.clear()

            // 初始化已选列表
            val selectedTitles = UserSession.getSelectedResourceTitles()
            if (selectedTitles.isEmpty()) {
                // With no saved selection, the first five entries are shown. Three categories plus
                // "我的" give four tabs, while eight categories give the first five and leave "我的"
                // out.
                selectedTitles.addAll(tabEntries.take(5))
            }
            titleList.clear()
            titleList.addAll(selectedTitles)

            // This must run after titleList is refilled, because the adapter and the tab titles
            // read it.
            setupViewPager()
        }
    }

    /**
     * 加载分类列表
     */
    private fun loadCategoryList() {
        viewModel.getResourceCategories()
    }

    // ==================== 视图设置 ====================

    /**
     * 设置 ViewPager2 和 MagicIndicator
     */
    fun setupViewPager() {
        // 设置 ViewPager 适配器
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            // The count and pages read titleList directly, so titleList changes must be followed
            // by a new adapter.
            override fun getItemCount(): Int = titleList.size
            override fun createFragment(position: Int): Fragment {
                return ResourceItemFragment.newInstance(titleList[position])
            }
        }

        // 禁用 ViewPager2 过度滚动效果
        binding.viewPager2.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        // Keeps every tab's page alive off screen, so switching back to a tab does not recreate
        // it.
        binding.viewPager2.offscreenPageLimit = titleList.size

        // 配置 MagicIndicator 导航
        TabLinker(
            requireContext(),
            binding.magicIndicator,
            binding.viewPager2,
            titleList.map { it.name ?: "" },
            horizontalPadding = DensityUtils.dpToPx(6),
            onTabClick = { position ->
                val title = titleList[position]
                Analytics.track("det", "zl", title.name ?: "")
            }
        ).bind()
    }

    // ==================== 对话框方法 ====================

    /**
     * 显示类型选择对话框
     */
    fun showTypeSelectionDialog() {
        // The callback does not read the passed lists back. It reloads the selection from
        // UserSession, so whatever the dialog saved there decides the new tabs.
        ResourceTypeDialog.show(
            requireActivity(),
            tabEntries,
            titleList
        ) {
            // 刷新 ViewPager
            val selectedTitles = UserSession.getSelectedResourceTitles()
            titleList.clear()
            titleList.addAll(selectedTitles)
            setupViewPager()
        }
    }
}
