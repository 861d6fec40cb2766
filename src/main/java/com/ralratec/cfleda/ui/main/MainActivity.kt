package com.ralratec.cfleda.ui.main

import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.binding.LayoutMainBottomTabBinding
import com.ralratec.cfleda.R
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.entity.Event
import com.ralratec.cfleda.ui.cfld.CfldQuestionListFragment

/**
 * The main screen: a bottom bar of tabs, each showing its fragment above the bar.
 */
class MainActivity : BaseActivity() {

    private class Tab(val title: Int, val icon: Int, val create: () -> Fragment)

    private val tabs = listOf(
        Tab(R.string.question_bank_exercise, R.drawable.selector_tab2) { CfldQuestionListFragment() },
    )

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
            bar.addView(item.root, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            tabViews.add(item)
        }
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
            tabViews[index].root.isSelected = index == n
        }
        transaction.commit()
    }

    override fun handleEvent(event: Event) {
        // Event 6 asks for a tab by its index.
        if (event.code == 6) (event.data as? Int)?.let { selectTab(it) }
    }
}
