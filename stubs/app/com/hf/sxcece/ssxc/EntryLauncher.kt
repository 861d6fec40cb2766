/*
 * Stand-in for EntryLauncher of the com.hf.sxcece.ssxc library, which no registry serves: start()
 * keeps the onboarding's key (for example "初中数学") as the study guide that the splash checks,
 * and opens the main screen.
 */
package com.hf.sxcece.ssxc

import android.app.Activity
import com.ralratec.cfleda.utils.Navigator
import guide.StudyGuideStore

object EntryLauncher {

    fun start(activity: Activity, key: String) {
        StudyGuideStore.saveStudyGuide(key)
        Navigator.navigateToMain(activity)
    }
}
