package guide

import com.ralratec.cfleda.utils.preferences

/**
 * The study guide the user's onboarding chose (for example "初中数学"); none before that.
 */
object StudyGuideStore {
    private const val KEY_GUIDE = "study_guide"

    private val store get() = preferences("study_guide")

    fun getStudyGuide(): String? = store.getString(KEY_GUIDE, null)

    fun saveStudyGuide(guide: String) {
        store.edit().putString(KEY_GUIDE, guide).apply()
    }
}
