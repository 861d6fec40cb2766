/*
 * Builds the bottom bar from the tabs list, one equally weighted view per tab, and switches tabs
 * by showing and hiding fragments in the container. Fragments are found by the tag "tab<index>",
 * so each one is created on its first selection and reused after that. The indices sent with Event
 * 6 are positions in this list.
 */
package com.ralratec.cfleda.ui.main

import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.binding.LayoutMainBottomTabBinding
import com.ralratec.cfleda.R
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.entity.Event
import com.ralratec.cfleda.ui.cfld.CfldHomeFragment
import com.ralratec.cfleda.ui.cfld.CfldMineFragment
import com.ralratec.cfleda.ui.cfld.CfldQuestionListFragment
import com.ralratec.cfleda.ui.home.HomeFragment
import com.ralratec.cfleda.ui.mine.MineFragment
import com.ralratec.cfleda.ui.resource.ResourceFragment

/**
 * The main screen: a bottom bar of tabs, each showing its fragment above the bar.
 */
class MainActivity : BaseActivity() {

    /**
     * title and icon are resource ids; create makes the tab's fragment when it is first selected.
     */
    private class Tab(val title: Int, val icon: Int, val create: () -> Fragment)

    /** The home's buttons select tabs by index (Event 6): 1 is chapter practice, 2 the resources. */
    private val tabs = listOf(
        Tab(R.string.main_tab_home, R.drawable.selector_tab1) { CfldHomeFragment() },
        Tab(R.string.main_tab_practice, R.drawable.selector_tab2) { CfldQuestionListFragment() },
        Tab(R.string.main_tab_resource, R.drawable.selector_tab3) { ResourceFragment() },
        Tab(R.string.main_tab_prepare, R.drawable.selector_tab2) { HomeFragment() },
        Tab(R.string.main_tab_more, R.drawable.selector_tab4) { MineFragment() },
        Tab(R.string.main_tab_mine, R.drawable.selector_tab4) { CfldMineFragment() },
    )

    /**
     * Filled in onCreate in the same order as tabs, so index i names the same tab in both lists.
     */
    private val tabViews = mutableListOf<LayoutMainBottomTabBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val bar = findViewById<LinearLayout>(R.id.tab_layout)
        tabs.forEachIndexed { index, tab ->
            val item = LayoutMainBottomTabBinding.inflate(layoutInflater, bar, false)
            item.text.setText(tab.title)
            item.image.setImageResource(tab.icon)
            item.root.setOnClickListener { selectTab(index) }
            // A width of 0 with weight 1 splits the bar evenly among the tabs.
            bar.addView(item.root, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            tabViews.add(item)
        }
        // The first tab is selected at start.
        if (tabs.isNotEmpty()) selectTab(0)
    }

    /** Shows tab n's fragment, created on its first selection, and hides the others. */
    fun selectTab(n: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        tabs.indices.forEach { index ->
            val existing = supportFragmentManager.findFragmentByTag("tab$index")
            if (index == n) {
                if (existing == null) transaction.add(R.id.container, tabs[index].create(), "tab$index")
                else transaction.show(existing)
            } else if (existing != null) {
                transaction.hide(existing)
            }
            // The selected state lets the tab's selector show which tab is active.
            tabViews[index].root.isSelected = index == n
        }
        // Hides, shows and the first-time add go out in one transaction.
        transaction.commit()
    }

    /**
     * A data value that is not an Int is ignored. An index outside tabs hides every fragment and
     * marks no tab as selected.
     */
    override fun handleEvent(event: Event) {
        // Event 6 asks for a tab by its index.
        if (event.code == 6) (event.data as? Int)?.let { selectTab(it) }
    }
}
