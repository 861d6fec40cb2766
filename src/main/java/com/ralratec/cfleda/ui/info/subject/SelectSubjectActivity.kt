/*
 * Loads the category tree through the view model and shows it as two linked lists. Selecting a
 * subject replaces the right list with that subject's children and clears the sub-subject
 * selection. When the categories arrive, the subject holding the stored sub-subject is preselected
 * along with that sub-subject. Confirming needs both selections, writes them to the session and
 * returns the result.
 */
package com.ralratec.cfleda.ui.info.subject

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SelectSubjectBinding
import app.res.StringRes
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.entity.SubjectEntity
import com.ralratec.cfleda.utils.UserSession
import com.ralratec.cfleda.viewmodel.ExerciseViewModel
import ext.click
import ext.setVisible
import ext.showToast

/**
 * Picks the exam: a subject on the left, one of its sub-subjects on the right. Confirming stores
 * the choice and returns the sub-subject as "entity", with "isSubSubjectChanged".
 */
class SelectSubjectActivity : BaseActivity() {
    /** Set by the route when the user changes an earlier choice; the current one is then shown. */
    var isReselect = false

    private lateinit var binding: SelectSubjectBinding
    private val viewModel: ExerciseViewModel by viewModels()
    /**
     * Both adapters keep selectedPosition, which showSubject, the click handlers and confirm read
     * and write.
     */
    private val subjectAdapter = SubjectAdapter()
    private val subSubjectAdapter = SubSubjectAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectSubjectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val current = UserSession.getSubSubject()
        // The current-choice line shows only when reselecting and a sub-subject is already stored.
        binding.layoutSubject.setVisible(isReselect && current != null)
        binding.tvSubject.text = "${UserSession.getSubjectName().orEmpty()} ${current?.name.orEmpty()}"

        binding.recyclerViewSubject.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewSubject.adapter = subjectAdapter
        binding.recyclerViewSubSubject.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewSubSubject.adapter = subSubjectAdapter
        subjectAdapter.setOnItemClickListener { _, _, position -> showSubject(position) }
        // Only the selection changes here; nothing is saved until confirm.
        subSubjectAdapter.setOnItemClickListener { _, _, position ->
            subSubjectAdapter.selectedPosition = position
            subSubjectAdapter.notifyDataSetChanged()
        }
        binding.btnSure.click { confirm() }

        viewModel.categoryList.observe(this) { list ->
            subjectAdapter.submitList(list)
            // Finds the subject whose children include the stored sub-subject. When nothing is
            // stored or nothing matches, the index is -1 and falls back to the first subject.
            val index = list.orEmpty().indexOfFirst { s -> s.children.orEmpty().any { it.id == current?.id } }
            showSubject(index.coerceAtLeast(0))
            // This runs after showSubject reset the selection to -1 and reads the list just
            // submitted, so the stored sub-subject is selected again. If it is not in that list,
            // the selection stays -1 and confirm asks for a choice.
            subSubjectAdapter.selectedPosition = subSubjectAdapter.items.indexOfFirst { it.id == current?.id }
        }
        viewModel.getCategories()
    }

    private fun showSubject(position: Int) {
        subjectAdapter.selectedPosition = position
        subjectAdapter.notifyDataSetChanged()
        // Reset before the new children arrive, so a position from the previous subject's list
        // never carries over.
        subSubjectAdapter.selectedPosition = -1
        subSubjectAdapter.submitList(subjectAdapter.getItem(position)?.children)
    }

    private fun confirm() {
        // The null checks below cover a selectedPosition of -1, when nothing has been chosen.
        val subject: SubjectEntity? = subjectAdapter.getItem(subjectAdapter.selectedPosition)
        val subSubject = subSubjectAdapter.getItem(subSubjectAdapter.selectedPosition)
        if (subject == null || subSubject == null) {
            showToast(StringRes.desc_exam_subject)
            return
        }
        // The comparison uses the stored category id before it is overwritten, so picking the same
        // sub-subject again gives false.
        val changed = subSubject.id != UserSession.getCategoryId()
        UserSession.saveSubjectName(subject.name)
        UserSession.saveSubSubject(subSubject)
        // The cast picks the Parcelable overload of putExtra.
        setResult(RESULT_OK, Intent().putExtra("entity", subSubject as Parcelable).putExtra("isSubSubjectChanged", changed))
        finish()
    }
}
