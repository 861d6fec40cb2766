/*
 * Lists the user's stored wrong questions and opens one for practice on tap. onCreate inflates the
 * layout, then initViews reads the list from UserSession, fills the adapter and toggles the
 * empty-data layout, and setListeners attaches the item click handler. Tapping an item saves its
 * sub-subject to the session and opens a chapter built around that single question id.
 */
package com.ralratec.cfleda.ui.cfld

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AllWrongQuestionCollectBinding
import app.binding.ItemWrongQuestionCollectBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.entity.ChapterEntity
import com.ralratec.cfleda.entity.WrongQuestionCollectEntity
import com.ralratec.cfleda.utils.Navigator
import com.ralratec.cfleda.utils.SpaceItemDecoration
import com.ralratec.cfleda.utils.UserSession
import ext.DensityUtils

class CfldAllWrongQuestionCollectActivity : BaseActivity() {
    private lateinit var binding: AllWrongQuestionCollectBinding

    /**
     * Created with the activity, so initViews and setListeners work on the same instance.
     */
    private val adapter = WrongQuestionAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AllWrongQuestionCollectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
        setListeners()
    }

    /**
     * Binds each WrongQuestionCollectEntity to an item layout through the view binding held by its
     * view holder.
     */
    private class WrongQuestionAdapter :
        BaseQuickAdapter<WrongQuestionCollectEntity, WrongQuestionAdapter.WrongQuestionViewHolder>() {

        override fun onBindViewHolder(
            holder: WrongQuestionViewHolder,
            position: Int,
            item: WrongQuestionCollectEntity?
        ) {
            holder.binding.tvName.text = item?.name
            holder.binding.tvTime.text =item?.updated_at
            // A null item or a null incorrect_count is shown as :0.
            holder.binding.tvWrongCount.text =":${item?.incorrect_count ?: 0}"// 错题次数
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): WrongQuestionViewHolder {
            val binding =
                ItemWrongQuestionCollectBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            return WrongQuestionViewHolder(binding)
        }

        class WrongQuestionViewHolder(val binding: ItemWrongQuestionCollectBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    private fun initViews() {
       // 设置 RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        binding.recyclerView.adapter = adapter

        // 添加间距
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(DensityUtils.dpToPx(10))
        )

        // 加载数据
        val wrongQuestions = UserSession.wrongQuestionList()
        adapter.isStateViewEnable = wrongQuestions.isEmpty()// 是否展示空数据页
        adapter.submitList(wrongQuestions)
        // The empty layout is hidden only when the stored list has at least one entry; an empty
        // list shows it.
        if (wrongQuestions.isNotEmpty()) {
            binding.nullDataLayout.visibility = View.GONE
        }else{
            binding.nullDataLayout.visibility = View.VISIBLE
        }

    }

    private fun setListeners() {
        // Looks the tapped row up by position; rows with no entity or no question_id do nothing.
        adapter.setOnItemClickListener { _, _, position ->
           val item =adapter.getItem(position)
            if (item!=null&& item.question_id!=null){
                // The chapter carries only this one question id in its question list and true as
                // its last argument, with every other field left null.
                val entity = ChapterEntity(
                    null,
                    null,
                    null,
                    listOf(item.question_id),
                    null,
                    null,
                    null,
                    true
                )
                // The item's sub-subject is written to the session before navigation starts.
                UserSession.saveSubSubject(item.subSubjectEntity)
                Navigator.openChapter(this@CfldAllWrongQuestionCollectActivity, entity)
            }
        }
    }
}
