package com.ralratec.cfleda.utils

import com.ralratec.cfleda.entity.ResourceTitleEntity
import com.ralratec.cfleda.entity.SubSubjectEntity
import com.ralratec.cfleda.entity.WrongQuestionCollectEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * What the user chose and agreed to on this device.
 */
object UserSession {
    private const val KEY_AGREEMENT = "agreement_accepted"
    private const val KEY_SUBJECT_NAME = "subject_name"
    private const val KEY_SUB_SUBJECT = "sub_subject"
    private const val KEY_GRADE = "grade"
    private const val KEY_SUBJECT = "subject"
    private const val KEY_CITY = "city"
    private const val KEY_USER_INFO_FILLED = "user_info_filled"
    private const val KEY_ANSWERED = "answered_questions"
    private const val KEY_WRONG_QUESTIONS = "wrong_questions"
    private const val KEY_RESOURCE_TYPES = "resource_types"
    private const val KEY_SEARCH_HISTORY = "search_history"
    private val store get() = preferences("user_session")

    fun setAgreementAccepted(accepted: Boolean) {
        store.edit().putBoolean(KEY_AGREEMENT, accepted).apply()
    }

    fun isAgreementAccepted(): Boolean = store.getBoolean(KEY_AGREEMENT, false)

    /** The exam category of the chosen sub-subject, which the API calls send. */
    fun getCategoryId(): Int? = getSubSubject()?.id

    fun getSubjectName(): String? = store.getString(KEY_SUBJECT_NAME, null)

    fun getSubSubject(): SubSubjectEntity? = store.getJson(KEY_SUB_SUBJECT)

    fun saveSubjectName(name: String?) {
        store.edit().putString(KEY_SUBJECT_NAME, name).apply()
    }

    fun saveSubSubject(subSubject: SubSubjectEntity?) {
        store.putJson(KEY_SUB_SUBJECT, subSubject)
    }

    /** The onboarding's school grade (幼儿/小学/初中/高中), subject (语文, 数学...) and city. */
    fun saveGrade(grade: String) {
        store.edit().putString(KEY_GRADE, grade).apply()
    }

    fun getGrade(): String? = store.getString(KEY_GRADE, null)

    fun saveSubject(subject: String) {
        store.edit().putString(KEY_SUBJECT, subject).apply()
    }

    fun getSubject(): String? = store.getString(KEY_SUBJECT, null)

    fun saveCity(city: String) {
        store.edit().putString(KEY_CITY, city).apply()
    }

    fun getCity(): String? = store.getString(KEY_CITY, null)

    fun setUserInfoFilled(filled: Boolean) {
        store.edit().putBoolean(KEY_USER_INFO_FILLED, filled).apply()
    }

    private fun answeredIds(): Set<String> = store.getStringSet(KEY_ANSWERED, null) ?: emptySet()

    /** Remembers that the question was answered. */
    fun recordAnswered(questionId: Int) {
        store.edit().putStringSet(KEY_ANSWERED, answeredIds() + questionId.toString()).apply()
    }

    /** How many questions have been answered. */
    fun getFinishedCount(): Int = answeredIds().size

    /** How many questions of the chapter have been answered. */
    fun getAnsweredCount(chapterId: Int): Int {
        val answered = answeredIds()
        return DatabaseProvider.getDatabase()?.chapterDao()?.getQuestionIds(chapterId)
            ?.count { it.toString() in answered } ?: 0
    }

    /** The questions answered wrong on this device, the latest first, each with its sub-subject. */
    fun wrongQuestionList(): List<WrongQuestionCollectEntity> =
        store.getJson<Array<WrongQuestionCollectEntity>>(KEY_WRONG_QUESTIONS)?.toList().orEmpty()

    /** Counts a wrong answer to the question of the chosen sub-subject. */
    fun addWrongQuestion(questionId: Int) {
        val subSubject = getSubSubject()
        val list = wrongQuestionList()
        val old = list.find { it.question_id == questionId && it.subSubjectEntity?.id == subSubject?.id }
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date())
        val entry = WrongQuestionCollectEntity(questionId, "第${questionId}题", time, (old?.incorrect_count ?: 0) + 1, subSubject)
        store.putJson(KEY_WRONG_QUESTIONS, listOf(entry) + list.filter { it != old })
    }

    /** The resource tabs the user chose, in their order (empty when none were saved). */
    fun saveResourceTypes(list: List<ResourceTitleEntity>) {
        store.putJson(KEY_RESOURCE_TYPES, list)
    }

    fun getSelectedResourceTitles(): MutableList<ResourceTitleEntity> =
        store.getJson<Array<ResourceTitleEntity>>(KEY_RESOURCE_TYPES)?.toMutableList() ?: mutableListOf()

    /** The resource search keywords, newest first. */
    val searchHistory: List<String> get() = store.getJson<Array<String>>(KEY_SEARCH_HISTORY)?.toList() ?: emptyList()

    /** Puts the keyword first (once) and returns the new history. */
    fun addSearchHistory(keyword: String): List<String> {
        val history = listOf(keyword) + (searchHistory - keyword)
        store.putJson(KEY_SEARCH_HISTORY, history)
        return history
    }
}
