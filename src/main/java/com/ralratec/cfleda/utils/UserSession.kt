package com.ralratec.cfleda.utils

import com.ralratec.cfleda.entity.SubSubjectEntity

/**
 * What the user chose and agreed to on this device.
 */
object UserSession {
    private const val KEY_AGREEMENT = "agreement_accepted"
    private const val KEY_SUBJECT_NAME = "subject_name"
    private const val KEY_SUB_SUBJECT = "sub_subject"
    private const val KEY_ANSWERED = "answered_questions"
    private val store get() = preferences("user_session")

    fun setAgreementAccepted(accepted: Boolean) {
        store.edit().putBoolean(KEY_AGREEMENT, accepted).apply()
    }

    fun isAgreementAccepted(): Boolean = store.getBoolean(KEY_AGREEMENT, false)

    /** The exam category of the chosen sub-subject, which the API calls send. */
    fun getCategoryId(): Int? = getSubSubject()?.id

    fun getSubjectName(): String? = store.getString(KEY_SUBJECT_NAME, null)

    fun getSubSubject(): SubSubjectEntity? = store.getJson(KEY_SUB_SUBJECT)

    private fun answeredIds(): Set<String> = store.getStringSet(KEY_ANSWERED, null) ?: emptySet()

    /** Remembers that the question was answered. */
    fun recordAnswered(questionId: Int) {
        store.edit().putStringSet(KEY_ANSWERED, answeredIds() + questionId.toString()).apply()
    }

    /** How many questions of the chapter have been answered. */
    fun getQuestionCount(chapterId: Int): Int {
        val answered = answeredIds()
        return DatabaseProvider.getDatabase()?.chapterDao()?.getChaptersByCategory(chapterId)
            ?.count { it.toString() in answered } ?: 0
    }
}
