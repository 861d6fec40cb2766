/*
 * Builds one flat row list from the city string array and shows it through a single adapter next
 * to a letter bar. Each array entry is split at its first space into a group key and a city name.
 * Header rows carry a null city. The click handler and the letter bar both look rows up in that
 * same list, by position or by value, so it must stay the exact list the adapter was given. A
 * tapped city is returned as the result and the screen finishes.
 */
package com.ralratec.cfleda.ui.info.city

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivitySelectCityBinding
import app.binding.ItemSelectCityEmptyBinding
import app.res.ColorRes
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralratec.cfleda.R
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.entity.CityEntity
import ext.DensityUtils
import ext.getColorCompat

/**
 * Picks a city from the app's city list, grouped by initial; the letter bar jumps to a group.
 * A tap returns the city as the "entity" extra. The "city" extra, if any, is shown in bold.
 */
class SelectCityActivity : BaseActivity() {

    /**
     * Set in onCreate before any other use.
     */
    private lateinit var binding: ActivitySelectCityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectCityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Rows are (initial, null) for a group's header and (initial, city) for its cities.
        val groups = resources.getStringArray(R.array.cities)
            .groupBy({ it.substringBefore(' ') }, { CityEntity(it.substringAfter(' ')) })
        // groupBy keeps the order in which each key first appears. For example, entries "A c1", "A
        // c2", "B c3" give the rows (A,null), (A,c1), (A,c2), (B,null), (B,c3).
        val rows = groups.flatMap { (letter, cities) -> listOf(letter to null) + cities.map { letter to it } }

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        val adapter = CityAdapter(intent.getStringExtra("city"))
        // The state view is shown when the list is empty, for example when the array has no
        // entries.
        adapter.stateView = ItemSelectCityEmptyBinding.inflate(layoutInflater, binding.recyclerView, false).root
        adapter.isStateViewEnable = true
        // The position indexes rows directly because the adapter holds that same list. A header
        // row has no city, so tapping it does nothing.
        adapter.setOnItemClickListener { _, _, position ->
            val city = rows[position].second ?: return@setOnItemClickListener
            setResult(RESULT_OK, Intent().putExtra("entity", city))
            finish()
        }
        binding.recyclerView.adapter = adapter
        adapter.submitList(rows)

        // The keys come in the same order as the headers in rows, so the bar and the list stay
        // aligned.
        binding.letterBar.setLetter(groups.keys.toList())
        // Each letter comes from groups.keys, so its header pair is always in rows; Pair compares
        // by value. An offset of 0 puts the header at the top.
        binding.letterBar.onSelectedListener = { letter ->
            layoutManager.scrollToPositionWithOffset(rows.indexOf(letter to null), 0)
        }
    }

    /**
     * current is the "city" extra, matched against city names exactly.
     */
    private class CityAdapter(private val current: String?) :
        BaseQuickAdapter<Pair<String, CityEntity?>, CityAdapter.Holder>() {

        class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): Holder {
            val textView = TextView(context)
            /**
             * Rows are built in code at full width and a fixed 44dp height.
             */
            textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(44))
            textView.gravity = Gravity.CENTER_VERTICAL
            textView.setPadding(DensityUtils.dpToPx(16), 0, DensityUtils.dpToPx(16), 0)
            return Holder(textView)
        }

        override fun onBindViewHolder(holder: Holder, position: Int, item: Pair<String, CityEntity?>?) {
            val city = item?.second
            val textView = holder.textView
            // A header row shows its initial, a city row its name.
            textView.text = city?.name ?: item?.first
            // Both cases set the colour, so a reused holder never keeps a header's look on a city
            // row.
            textView.setTextColor(context.getColorCompat(if (city == null) ColorRes.color_999999 else ColorRes.color_333333))
            // A city row explicitly clears the fill a recycled header holder may still have.
            textView.setBackgroundColor(if (city == null) 0xFFF5F5F5.toInt() else 0)
            // Only a city whose name equals current is bold, and headers are always normal. The
            // style is reset on every bind for the same reuse reason.
            textView.setTypeface(null, if (city != null && city.name == current) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
