/*
 * Shows a ready-made list of suggestions, and each row opens that suggestion's detail screen.
 * newInstance puts the list into a Bundle under "list". The lazy list property reads it back on
 * first use, so the data travels only through that Bundle and never through a constructor.
 * loadData sets up the RecyclerView, the item spacing and the adapter data, then attaches the
 * click listener.
 */
package com.ralratec.cfleda.ui.suggest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SuggestListBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralratec.cfleda.base.BaseFragment
import com.ralratec.cfleda.entity.SuggestEntity
import com.ralratec.cfleda.utils.Navigator
import com.ralratec.cfleda.utils.SpaceItemDecoration
import ext.DensityUtils

class SuggestListFragment : BaseFragment() {
    private val adapter = SuggestListAdapter()
    private lateinit var binding: SuggestListBinding
    /**
     * 意见列表
     */
    val list: List<SuggestEntity>? by lazy { loadListArgument() }

    companion object {
        fun newInstance(list: List<SuggestEntity>): SuggestListFragment {
            val fragment = SuggestListFragment()
            val bundle = Bundle()
            // putParcelableArrayList needs an ArrayList, so the incoming list is copied. The key
            // must match the one loadListArgument reads.
            bundle.putParcelableArrayList("list", ArrayList(list))
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): RecyclerView = SuggestListBinding.inflate(inflater, container, false)
        .also { binding = it }
        .root

    override fun loadData() {
        setupRecyclerView()
        setupItemClick()
    }

    private fun setupItemClick() {
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    /**
     * 点击item列表项
     */
    private fun onItemClick(adapter: BaseQuickAdapter<SuggestEntity, *>, view: View, position: Int) {
        // this.adapter names the field, because the lambda parameter of the same name shadows it.
        // A null result for the position ends the click without navigating.
        val entity = this.adapter.getItem(position) ?: return
        Navigator.toSuggestDetail(requireContext(), entity)
    }

    /**
     * Reads the lateinit binding, so it may only run after onCreateView has assigned it. The list
     * passed to the adapter may be null.
     */
    private fun setupRecyclerView() = binding.run {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(SpaceItemDecoration(DensityUtils.dpToPx(10)))
        adapter.submitList(list)
    }

    /**
     * Returns null when arguments is null or the Bundle holds no "list" entry.
     */
    private fun loadListArgument(): ArrayList<SuggestEntity>? {
        return arguments?.getParcelableArrayList<SuggestEntity>("list")
    }
}
