package com.ralratec.cfleda.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import com.ralratec.cfleda.entity.ChapterEntity
import com.ralratec.cfleda.entity.SuggestEntity
import com.ralratec.cfleda.ui.calendar.CalendarActivity
import com.ralratec.cfleda.ui.calendar.ExamDateActivity
import com.ralratec.cfleda.ui.cfld.CfldAllWrongQuestionCollectActivity
import com.ralratec.cfleda.ui.cfld.CfldLoginActivity
import com.ralratec.cfleda.ui.cfld.CfldNew2UserInfoActivity
import com.ralratec.cfleda.ui.cfld.CfldZxInfoActivity
import com.ralratec.cfleda.ui.chapter.ChapterActivity
import com.ralratec.cfleda.ui.collect.WrongQuestionCollectActivity
import com.ralratec.cfleda.ui.exam.ExamGenerateActivity
import com.ralratec.cfleda.ui.exam.ExamHistoryActivity
import com.ralratec.cfleda.ui.exam.ExamTypeActivity
import com.ralratec.cfleda.ui.exercise.ExerciseActivity
import com.ralratec.cfleda.ui.info.city.SelectCityActivity
import com.ralratec.cfleda.ui.info.subject.SelectSubjectActivity
import com.ralratec.cfleda.ui.login.LoginActivity
import com.ralratec.cfleda.ui.login.PhoneLoginActivity
import com.ralratec.cfleda.ui.main.MainActivity
import com.ralratec.cfleda.ui.news.NewsActivity
import com.ralratec.cfleda.ui.news.NewsDetailActivity
import com.ralratec.cfleda.ui.pdf.PdfActivity
import com.ralratec.cfleda.ui.resource.search.ResourceSearchActivity
import com.ralratec.cfleda.ui.resource.upload.UploadResourceActivity
import com.ralratec.cfleda.ui.setting.AboutUsActivity
import com.ralratec.cfleda.ui.setting.AccountNameActivity
import com.ralratec.cfleda.ui.setting.AccountSettingActivity
import com.ralratec.cfleda.ui.setting.ChangePhoneActivity
import com.ralratec.cfleda.ui.setting.ContactUsActivity
import com.ralratec.cfleda.ui.setting.SettingActivity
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

    /** The exam's rules: its web address and its PDF. */
    fun openExamStartTime(context: Context) {
        context.startActivity(Intent(context, ExamDateActivity::class.java))
    }

    /** The exam countdown. */
    fun openStudyTimer(context: Context) {
        context.startActivity(Intent(context, CalendarActivity::class.java))
    }

    /** A guide's page: its title (a string resource) and its text. */
    fun openGuideDetail(context: Context, titleResId: Int, content: String) {
        context.startActivity(
            Intent(context, CfldZxInfoActivity::class.java).putExtra("titleResId", titleResId).putExtra("content", content)
        )
    }

    fun openNews(context: Context) {
        context.startActivity(Intent(context, NewsActivity::class.java))
    }

    fun openNewsDetail(context: Context, id: Int) {
        context.startActivity(Intent(context, NewsDetailActivity::class.java).putExtra("id", id))
    }

    fun openSettings(context: Context) {
        context.startActivity(Intent(context, SettingActivity::class.java))
    }

    fun openAccountSetting(context: Context) {
        context.startActivity(Intent(context, AccountSettingActivity::class.java))
    }

    fun openAccountName(context: Context) {
        context.startActivity(Intent(context, AccountNameActivity::class.java))
    }

    fun openChangePhone(context: Context) {
        context.startActivity(Intent(context, ChangePhoneActivity::class.java))
    }

    fun openAbout(context: Context) {
        context.startActivity(Intent(context, AboutUsActivity::class.java))
    }

    fun openContactUs(context: Context) {
        context.startActivity(Intent(context, ContactUsActivity::class.java))
    }

    /** The simulated exam: the exam types and the exams taken. */
    fun openSimulatedExam(context: Context) {
        context.startActivity(Intent(context, ExamTypeActivity::class.java))
    }

    /** The papers of an exam type: 1 a subject's paper, 2 a whole exam's. */
    fun openExamGenerate(context: Context, type: Int) {
        context.startActivity(Intent(context, ExamGenerateActivity::class.java).putExtra("type", type))
    }

    /** Takes the exam of the paper's questions in [minutes], without showing right or wrong. */
    fun openExam(context: Context, paper: ChapterEntity, minutes: Int) {
        context.startActivity(
            Intent(context, ExerciseActivity::class.java).putExtra("chapterEntity", paper as Parcelable)
                .putExtra("isExam", true).putExtra("examTime", minutes)
        )
    }

    /** The exams taken; each opens in review mode through [openChapter]. */
    fun openExamHistory(context: Context) {
        context.startActivity(Intent(context, ExamHistoryActivity::class.java))
    }

    /** The wrong questions collected on the server for the chosen sub-subject. */
    fun openWrongQuestions(context: Context) {
        context.startActivity(Intent(context, WrongQuestionCollectActivity::class.java))
    }

    /** The wrong questions kept on this device. */
    fun openErrorList(context: Context) {
        context.startActivity(Intent(context, CfldAllWrongQuestionCollectActivity::class.java))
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
