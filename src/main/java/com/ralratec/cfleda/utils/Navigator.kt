package com.ralratec.cfleda.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import com.ralratec.cfleda.entity.ChapterEntity
import com.ralratec.cfleda.entity.SuggestEntity
import com.ralratec.cfleda.ui.cfld.CfldLoginActivity
import com.ralratec.cfleda.ui.cfld.CfldNew2UserInfoActivity
import com.ralratec.cfleda.ui.chapter.ChapterActivity
import com.ralratec.cfleda.ui.exercise.ExerciseActivity
import com.ralratec.cfleda.ui.info.city.SelectCityActivity
import com.ralratec.cfleda.ui.info.subject.SelectSubjectActivity
import com.ralratec.cfleda.ui.login.LoginActivity
import com.ralratec.cfleda.ui.login.PhoneLoginActivity
import com.ralratec.cfleda.ui.main.MainActivity
import com.ralratec.cfleda.ui.pdf.PdfActivity
import com.ralratec.cfleda.ui.resource.search.ResourceSearchActivity
import com.ralratec.cfleda.ui.resource.upload.UploadResourceActivity
import com.ralratec.cfleda.ui.share.ShareActivity
import com.ralratec.cfleda.ui.suggest.SuggestActivity
import com.ralratec.cfleda.ui.suggest.SuggestDetailActivity
import com.ralratec.cfleda.ui.web.WebActivity

/**
 * Opens the app's screens.
 */
object Navigator {

    /** Login as the app's entry, with the onboarding screen beneath it for when the login is done. */
    fun navigateToLogin(activity: Activity) {
        activity.startActivities(
            arrayOf(Intent(activity, CfldNew2UserInfoActivity::class.java), Intent(activity, LoginActivity::class.java))
        )
    }

    /** The WeChat login, over the current screen. */
    fun openLogin(context: Context) {
        context.startActivity(Intent(context, CfldLoginActivity::class.java))
    }

    /** The main screen, as the only screen left. */
    fun navigateToMain(activity: Activity) {
        activity.startActivity(
            Intent(activity, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    fun openPhoneLogin(context: Context) {
        context.startActivity(Intent(context, PhoneLoginActivity::class.java))
    }

    fun openWeb(context: Context, url: String) {
        context.startActivity(Intent(context, WebActivity::class.java).putExtra(WebActivity.EXTRA_URL, url))
    }

    /** A PDF with its title; [share] adds the share entry. */
    fun openPdf(context: Context, title: String?, url: String?, share: Boolean = false) {
        context.startActivity(
            Intent(context, PdfActivity::class.java)
                .putExtra(PdfActivity.EXTRA_TITLE, title)
                .putExtra(PdfActivity.EXTRA_URL, url)
                .putExtra(PdfActivity.EXTRA_SHARE, share)
        )
    }

    /** Feedback: the user's suggestions, or the publish form when isPublish. */
    fun toSuggest(context: Context, isPublish: Boolean) {
        context.startActivity(Intent(context, SuggestActivity::class.java).putExtra("isPublish", isPublish))
    }

    fun toSuggestDetail(context: Context, entity: SuggestEntity) {
        context.startActivity(Intent(context, SuggestDetailActivity::class.java).putExtra("entity", entity))
    }

    fun share(context: Context) {
        context.startActivity(Intent(context, ShareActivity::class.java))
    }

    /** The subject picker; its result goes to [launcher] when given. */
    fun selectSubject(context: Context, launcher: ActivityResultLauncher<Intent>? = null, isReselect: Boolean = false) {
        val intent = Intent(context, SelectSubjectActivity::class.java).putExtra("isReselect", isReselect)
        if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
    }

    /** The city picker, with the [city] chosen so far. */
    fun openCityPicker(activity: Activity, launcher: ActivityResultLauncher<Intent>, city: String? = null) {
        launcher.launch(Intent(activity, SelectCityActivity::class.java).putExtra("city", city))
    }

    /** The question bank: the subjects' chapters. */
    fun openQuestionBank(context: Context) {
        context.startActivity(Intent(context, ChapterActivity::class.java))
    }

    /** Practice of the chapter's questions. */
    fun openChapter(context: Context, chapter: ChapterEntity) {
        context.startActivity(Intent(context, ExerciseActivity::class.java).putExtra("chapterEntity", chapter as Parcelable))
    }

    /** The resource search. */
    fun openSearch(context: Context) {
        context.startActivity(Intent(context, ResourceSearchActivity::class.java))
    }

    /** The resource upload. */
    fun openAdd(context: Context) {
        context.startActivity(Intent(context, UploadResourceActivity::class.java))
    }
}
