/*
 * Builds the home screen of the exam-prep section. It shows the chosen sub-subject, a fixed list
 * of guide cards, the days left until the exam, the finished-question count and the correct rate.
 * loadData wires every view and starts observing exam rules. onResume re-reads the title and
 * progress from UserSession, and the ViewModel's examRules LiveData feeds the day count. Buttons
 * either open screens through Navigator or post Event codes on the event bus. The lateinit binding
 * is set in onCreateView, so code that touches views must run after that.
 */
package com.ralratec.cfleda.ui.cfld

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralratec.cfleda.base.BaseFragment
import com.ralratec.cfleda.entity.Event
import com.ralratec.cfleda.entity.ExamRuleEntity
import com.ralratec.cfleda.ui.cfld.data.ChapterEntityRecord
import com.ralratec.cfleda.utils.DateUtils
import com.ralratec.cfleda.utils.EventBusUtils
import com.ralratec.cfleda.utils.Navigator
import com.ralratec.cfleda.utils.UserSession
import com.ralratec.cfleda.viewmodel.ExerciseViewModel
import config.UrlConfig

import annotations.BindEventBus

import app.res.DrawableIds
import app.res.StringIds

import app.binding.CfldHomeFragmentBinding
import app.binding.CfldHomeZxItemBinding

import ext.click
import ext.load
import ext.showToast

import study.guide.ExamGuide
import study.guide.ExerciseData

@BindEventBus
class CfldHomeFragment : BaseFragment() {

    private val exerciseViewModel by viewModels<ExerciseViewModel>()

    private lateinit var binding: CfldHomeFragmentBinding

    /**
     * Seven guide cards, shown in this order; each card's content string is passed unchanged to
     * the detail screen when tapped.
     */
    val zxInfoList = listOf(ZxInfo(StringIds.zx_title1, ExamGuide.ZX_INFO_1, DrawableIds.cfld_zx_image1),
            ZxInfo(StringIds.zx_title2, ExamGuide.ZX_INFO_2, DrawableIds.cfld_zx_image2),
            ZxInfo(StringIds.zx_title3, ExamGuide.ZX_INFO_3, DrawableIds.cfld_zx_image3),
            ZxInfo(StringIds.zx_title4, ExamGuide.ZX_INFO_4, DrawableIds.cfld_zx_image4),
            ZxInfo(StringIds.zx_title5, ExamGuide.ZX_INFO_5, DrawableIds.cfld_zx_image5),
            ZxInfo(StringIds.zx_title6, ExamGuide.ZX_INFO_6, DrawableIds.cfld_zx_image6),
            ZxInfo(StringIds.zx_title7, ExamGuide.ZX_INFO_7, DrawableIds.cfld_zx_image7))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): NestedScrollView {
        binding = CfldHomeFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun loadData() {
        setupViews()
        observeExamRules()
    }

    override fun handleEvent(event: Event) {
        super.handleEvent(event)
    }

    //刷新标题和进度
    override fun onResume() {
        super.onResume()
        // orEmpty leaves only the prefix when no sub-subject is stored; repeating this on resume
        // picks up a subject chosen on the selection screen opened by the title click.
        binding.selectResultTv.text = "教资 丨 " + UserSession.getSubSubject()?.name.orEmpty()

        updateProgress()
    }

    private fun setupViews() {
        val tv = binding.selectResultTv
        tv.text = "教资 丨 " + UserSession.getSubSubject()?.name.orEmpty()
        tv.click {
            onTeachingClick(tv, it)
        }

        val recyclerView = binding.rcView
        //创建适配器
        val adapter = ZxInfoAdapter(zxInfoList)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        adapter.notifyDataSetChanged()

        //底部继续做题
        binding.continuAnswer.click {
            onContinueAnswerClick(it)
        }
        //考试大纲
        binding.toPdfImage.click {
            onOutlineClick(it)
        }
        //刷题定时
        binding.timeImage.click { view: View ->
            onTimeClick(
                view)
        }
        //章节练习
        binding.goToQusttionList.click { view: View ->
            onGoToQuestionListClick(
                view)
        }
        //音频
        binding.musicTab.click { view: View ->
            onMusicTabClick(view)
        }
        //打开纠错列表
        binding.errorListImage.click { onErrorListClick(it) }

        // Progress is filled here at setup and again in every onResume, so counts changed on other
        // screens show on return.
        updateProgress()
    }

    private fun onErrorListClick(view: View) {
        Navigator.openErrorList(requireContext())
    }

    private fun onTeachingClick(textView: TextView, v: View) {
        Navigator.selectSubject(textView.context)
    }

    private fun onContinueAnswerClick(v: View) {
        val list = ExerciseData.recordList()
        var recordEntity: ChapterEntityRecord? = null
        // The first record is the one reopened.
        if (list.size > 0) {
            recordEntity = list.first()
        }

        // With no record, or a first record lacking a chapter, a toast is shown and the same
        // Event(6, 1) as the chapter-practice button is posted.
        if (list.size > 0 && recordEntity != null && recordEntity.chapterEntity != null) {
            Navigator.openChapter(requireContext(), recordEntity.chapterEntity)
        } else {
            showToast("未存在做题记录~")

            EventBusUtils.post(Event(6, 1))
        }
    }

    private fun onOutlineClick(v: View) {
        // The PDF address is the configured API base URL plus a fixed relative path, so the base
        // must end with a slash.
        Navigator.openPdf(requireContext(), "考试大纲", UrlConfig.getApiBaseUrl() + "files/exam/rules/outline/jz.ksdg.pdf")
    }

    private fun onTimeClick(v: View) {
        Navigator.openStudyTimer(requireContext())
    }

    private fun onGoToQuestionListClick(v: View) {
        EventBusUtils.post(Event(6, 1))
    }

    private fun onMusicTabClick(v: View) {
        EventBusUtils.post(Event(6, 2))
    }

    /**
     * titleRes is a string resource and imageRes a drawable resource, both resolved only at bind
     * time.
     */
    data class ZxInfo(val titleRes: Int, val content: String, val imageRes: Int)

    class ZxInfoAdapter(private val zxInfoList: List<ZxInfo>) :
            RecyclerView.Adapter<ZxInfoAdapter.ZxInfoViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZxInfoViewHolder {
            val view = CfldHomeZxItemBinding.inflate(LayoutInflater.from(parent.context), parent,
                    false)
            return ZxInfoViewHolder(view)
        }

        override fun getItemCount(): Int {
            return zxInfoList.size
        }

        /**
         * The click listener is set again on every bind and captures this position's item, so a
         * recycled holder opens the card it now shows.
         */
        override fun onBindViewHolder(holder: ZxInfoViewHolder, position: Int) {
            val item = zxInfoList[position]

            holder.binding.zxTv.setText(item.titleRes)
            holder.binding.zxImage.load(item.imageRes)

            holder.binding.mainLayout.click {
                Navigator.openGuideDetail(
                    holder.binding.zxTv.context,
                    item.titleRes, item.content)
            }
        }

        inner class ZxInfoViewHolder(val binding: CfldHomeZxItemBinding) :
                RecyclerView.ViewHolder(binding.root)
    }

    private fun observeExamRules() {
        // Asks the ViewModel to load the rules, then observes the result with the fragment as
        // lifecycle owner so updates stop once it is destroyed.
        exerciseViewModel.getExamRules()

        exerciseViewModel.examRules.observe(this) { list ->
            onExamRuleChanged(list)
        }
    }

    private fun onExamRuleChanged(examRules: List<ExamRuleEntity>?) {
        // A null or empty list leaves dayValue as it was.
        if (examRules == null || examRules.isEmpty()) {
            return
        }

        // Only the first rule's exam date is used; any later rules are ignored.
        val examDate = examRules.first().exam_date
        val dayCount = DateUtils.daysUntil(examDate)
        binding.dayValue.setText(dayCount.toString())
    }

    fun updateProgress() {
        binding.questionCount.text = UserSession.getFinishedCount().toString()

        val total = UserSession.getFinishedCount()
        // Correct rate is 100 minus the wrong share, truncated to an integer. For example, with 30
        // finished and 7 wrong, 700/30 = 23.33 becomes 23, giving 77. A total of 0 yields 0 and
        // avoids the division.
        val rightRate =
                if (total == 0) 0 else 100 - (UserSession.wrongQuestionList().size.toFloat() * 100 / total).toInt()
        binding.rightRate.text = rightRate.toString()
    }
}
