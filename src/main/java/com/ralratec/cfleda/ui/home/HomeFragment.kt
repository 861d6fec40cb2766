/*
 * Runs the home screen: a three-column grid of six entry tiles, a study-progress line, the current
 * month and a countdown to the exam date. loadData sets up the grid, the click handlers and the
 * exam-rule observer. It then counts chapters on the IO dispatcher and asks the view model for
 * exam rules. The finished count from UserSession and the background-computed totalCount feed
 * showProgress, which runs on every resume and again once the count arrives. outlinePdf caches the
 * syllabus link, and a subject change from the picker clears it so the next tap fetches a fresh
 * one.
 */
package com.ralratec.cfleda.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import analytics.Analytics
import app.binding.FragmentHomeBinding
import com.ralratec.cfleda.base.BaseFragment
import com.ralratec.cfleda.entity.ExamRuleEntity
import com.ralratec.cfleda.entity.HomeItemEntity
import com.ralratec.cfleda.utils.DatabaseProvider
import com.ralratec.cfleda.utils.DateUtils
import com.ralratec.cfleda.utils.Navigator
import com.ralratec.cfleda.utils.SpacingItemDecoration
import com.ralratec.cfleda.utils.UserSession
import com.ralratec.cfleda.viewmodel.ExerciseViewModel
import ext.DensityUtils
import ext.click
import ext.formatPercent
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.res.DrawableIds
import app.res.StringRes

class HomeFragment : BaseFragment() {

    private lateinit var binding: FragmentHomeBinding

    val adapter = HomeAdapter()

    private val viewModelDelegate by viewModels<ExerciseViewModel>()

    /**
     * Chapter total used as the progress denominator; stays 0 until the background count finishes,
     * so progress reads 0% until then.
     */
    private var totalCount = 0

    /**
     * Cached syllabus link; null or empty means the next syllabus tap fetches exam rules first.
     */
    private var outlinePdf: String? = null

    /** 大纲PDF加载协程的Job，发起新加载时取消上一个 */
    private var outlineJob: Job? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started; the subject picker is launched through it.
     */
    val selectSubjectLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onActivityResult(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Refreshes progress on every return so answers finished on other screens show up, using
        // whatever totalCount was last computed.
        showProgress()
        // Calendar.MONTH 从 0 开始计数
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        binding.tvMonth.text = month.toString()
    }

    override fun loadData() {
        initRecyclerView()
        bindListeners()
        observeExamRules()
        loadQuestionCountAndRules()
    }

    private fun bindListeners() {
        binding.ivSelectSubject.click {
            Navigator.selectSubject(requireContext(), selectSubjectLauncher, true)
            Analytics.track("ind", "km")
        }
        binding.layoutCalendar.click {
            Navigator.openExamStartTime(requireContext())
            Analytics.track("ind", "rl")
        }
        // Positions follow the order tiles are added in initRecyclerView, so reordering that list
        // means renumbering these cases.
        adapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> { // 题库练习
                    Navigator.openQuestionBank(requireContext())
                    Analytics.track("ind", "tk")
                }
                1 -> { // 模拟考场
                    Navigator.openSimulatedExam(requireContext())
                    Analytics.track("ind", "mk")
                }
                2 -> { // 错题集
                    Navigator.openWrongQuestions(requireContext())
                    Analytics.track("ind", "cs")
                }
                3 -> { // 新闻资讯
                    Navigator.openNews(requireContext())
                    Analytics.track("ind", "xz")
                }
                4 -> { // 科目大纲
                    openSyllabus()
                    Analytics.track("ind", "kd")
                }
                5 -> { // 考试时间
                    Navigator.openExamStartTime(requireContext())
                    Analytics.track("ind", "kj")
                }
            }
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(DensityUtils.dpToPx(30))
        )

        val mainList = ArrayList<HomeItemEntity>()
        mainList.add(
            HomeItemEntity(
                getString(StringRes.question_bank_exercise),
                DrawableIds.ic_home_exercise
            )
        )
        mainList.add(
            HomeItemEntity(
                getString(StringRes.simulated_exam_room),
                DrawableIds.ic_home_exercise_room
            )
        )
        mainList.add(
            HomeItemEntity(
                getString(StringRes.wrong_question_collection),
                DrawableIds.ic_home_wrong_question
            )
        )
        mainList.add(
            HomeItemEntity(
                getString(StringRes.news_and_information),
                DrawableIds.ic_home_news
            )
        )
        mainList.add(
            HomeItemEntity(
                getString(StringRes.syllabus),
                DrawableIds.ic_home_syllabus
            )
        )
        mainList.add(
            HomeItemEntity(
                getString(StringRes.exam_start_time),
                DrawableIds.ic_home_diy_exam
            )
        )
        adapter.submitList(mainList)
    }

    private fun loadQuestionCountAndRules() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Without a database the job ends quietly and totalCount keeps its old value.
            val db = DatabaseProvider.getDatabase() ?: return@launch
            val chapters = db.categoryDao().getCategories(3)
            // Written on an IO thread; the showProgress call below then reads it on the main
            // thread.
            totalCount = db.chapterDao().countQuestions(chapters)
            withContext(Dispatchers.Main) {
                showProgress()
            }
        }
        // Runs right away rather than after the count; the rules come back through the observer
        // set up in observeExamRules.
        viewModelDelegate.getExamRules()
    }

    private fun observeExamRules() {
        // The fragment itself is the lifecycle owner here, so updates stop when the fragment
        // stops.
        viewModelDelegate.examRules.observe(this) { rules ->
            updateExamDayCount(rules)
        }
    }

    private fun updateExamDayCount(rules: List<ExamRuleEntity>?) {
        // A null or empty result leaves the previous countdown text unchanged.
        if (rules.isNullOrEmpty()) return
        val examDate = rules.first().exam_date

        val days = DateUtils.daysUntil(examDate)
        binding.tvExamDayTip.text = getString(StringRes.exam_day_stub, days)
    }

    private fun onActivityResult(result: ActivityResult) {
        // Only a successful result that carries the flag set to true triggers a refresh; any other
        // result is ignored.
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        if (data.getBooleanExtra("isSubSubjectChanged", false)) {
            // Dropping the cached link makes the next syllabus tap load the new subject's outline,
            // and refetching rules updates the countdown.
            outlinePdf = null
            viewModelDelegate.getExamRules()
        }
    }

    private fun showProgress() {
        val finishedCount = UserSession.getFinishedCount()
        val total = totalCount
        // A zero total yields 0% rather than dividing by zero; for example 45 finished of 180
        // gives 25.0.
        val percent = if (total == 0) 0f else finishedCount * 100f / total
        binding.tvProgress.text = getString(StringRes.subject_finish_progress,
            formatPercent(percent))
        // The bar gets the percent times 100, so 12.345 becomes 1234, which keeps two decimal
        // places of resolution.
        binding.progressBar.progress = (percent * 100).toInt()

    }

    private fun openSyllabus() {
        // A cached link opens at once without launching a coroutine.
        if (!outlinePdf.isNullOrEmpty()) {
            Navigator.openPdf(requireContext(),
                getString(StringRes.syllabus), outlinePdf)
            return
        }
        // 每次发起新加载时取消上一次未完成的协程
        outlineJob?.cancel()
        // Runs on the main dispatcher inside lifecycleScope, so it is cancelled with the fragment,
        // and a second quick tap cancels the first load.
        outlineJob = lifecycleScope.launch {
            val rules = viewModelDelegate.suspendGetExamRules()
            if (!rules.isNullOrEmpty()) {
                // Only the first rule's outline is used; an empty result leaves outlinePdf as it
                // was.
                outlinePdf = rules[0].outline_pdf
            }
            // If no link was found, the tap does nothing visible.
            if (!outlinePdf.isNullOrEmpty()) {
                Navigator.openPdf(requireContext(),
                    getString(StringRes.syllabus), outlinePdf)
            }
        }
    }

}
