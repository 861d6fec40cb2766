package com.ralratec.cfleda.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ralratec.cfleda.ui.login.LoginActivity
import com.ralratec.cfleda.ui.login.PhoneLoginActivity
import com.ralratec.cfleda.ui.main.MainActivity
import com.ralratec.cfleda.ui.news.NewsActivity
import com.ralratec.cfleda.ui.news.NewsDetailActivity
import com.ralratec.cfleda.ui.web.WebActivity

/**
 * Opens the app's screens.
 */
object Navigator {

    /** Login as the app's entry, with the main screen beneath it for when the login is done. */
    fun navigateToLogin(activity: Activity) {
        activity.startActivities(
            arrayOf(Intent(activity, MainActivity::class.java), Intent(activity, LoginActivity::class.java))
        )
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

    fun openNews(context: Context) {
        context.startActivity(Intent(context, NewsActivity::class.java))
    }

    fun openNewsDetail(context: Context, id: Int) {
        context.startActivity(Intent(context, NewsDetailActivity::class.java).putExtra("id", id))
    }
}
