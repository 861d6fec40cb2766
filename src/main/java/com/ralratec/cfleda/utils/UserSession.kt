package com.ralratec.cfleda.utils

import com.ralratec.cfleda.entity.SubSubjectEntity

/**
 * What the user chose and agreed to on this device.
 */
object UserSession {
    private const val KEY_AGREEMENT = "agreement_accepted"
    private const val KEY_SUBJECT_NAME = "subject_name"
    private const val KEY_SUB_SUBJECT = "sub_subject"
    private val store get() = preferences("user_session")

    fun setAgreementAccepted(accepted: Boolean) {
        store.edit().putBoolean(KEY_AGREEMENT, accepted).apply()
    }

    fun isAgreementAccepted(): Boolean = store.getBoolean(KEY_AGREEMENT, false)

    /** The exam category of the chosen sub-subject, which the API calls send. */
    fun getCategoryId(): Int? = getSubSubject()?.id

    fun saveSubjectName(name: String) {
        store.edit().putString(KEY_SUBJECT_NAME, name).apply()
    }

    fun getSubjectName(): String? = store.getString(KEY_SUBJECT_NAME, null)

    fun getSubSubject(): SubSubjectEntity? = store.getJson(KEY_SUB_SUBJECT)
}
