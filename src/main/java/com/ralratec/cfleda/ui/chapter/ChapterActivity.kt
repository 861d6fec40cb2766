/*
 * Screen that reads categories from the database off the main thread and turns them into swipeable
 * tabs, with one chapter list fragment per category. On creation it builds the layout, starts the
 * load and shows a tip dialog straight away, so the tabs only appear once the load finishes. A
 * linker keeps the tab strip and the pager in step.
 */
package com.ralratec.cfleda.ui.chapter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ralratec.cfleda.R
import com.ralratec.cfleda.base.BaseActivity
import app.binding.ChapterBinding
import com.ralratec.cfleda.dialog.TipDialog
import com.ralratec.cfleda.entity.database.Categories
import com.ralratec.cfleda.utils.DatabaseProvider
import com.ralratec.cfleda.utils.TabLinker
import androidx.viewpager2.adapter.FragmentStateAdapter
import ext.DensityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChapterActivity : BaseActivity() {

    lateinit var binding: ChapterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChapterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadData()
        TipDialog.show(this@ChapterActivity, getString(R.string.tip_text_exercise))
    }

    private fun loadData() {
        lifecycleScope.launch {
            // Without a database the coroutine ends here and no tabs are set up.
            val database = DatabaseProvider.getDatabase() ?: return@launch
            val categoryDao = database.categoryDao()
            val tabList = withContext(Dispatchers.IO) {
                categoryDao.getCategories(2)
            }
            setupTabs(tabList)
        }
    }

    fun setupTabs(categories: List<Categories>) {
        // An empty result leaves the pager without an adapter.
        if (categories.isEmpty()) return

        // Null names become empty labels so that tab titles and positions stay aligned.
        val tabNames = categories.map { it.name ?: "" }

        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = categories.size
            override fun createFragment(position: Int): Fragment =
                ChapterFragment.newInstance(tabNames[position], categories[position].id)
        }
        binding.viewPager2.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        // Keeping every page alive means no fragment is rebuilt when switching tabs.
        binding.viewPager2.offscreenPageLimit = categories.size

        // 创建联动器
        TabLinker(
            this,
            binding.magicIndicator,
            binding.viewPager2,
            tabNames,
            fixedSize = false,
            horizontalPadding = DensityUtils.dpToPx(6),
            onTabClick = { }
        ).bind()
    }

}
