package com.calleria.myapplication

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.calleria.albevo.AlbevoApplication
import com.calleria.albevo.presentation.main.MainActivity
import com.calleria.forefront.ForefrontActivity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The in-app update: the main shell (ForefrontActivity, reached from MainActivity) asks the store's update
 * service (the stand-in AppUpdateManagerFactory) on creation. The remote flags decide what follows; here they are
 * set the way the debug panel sets them (debug_feature_flags.json, then a refresh of the app's feature manager).
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class InAppUpdateJobTest {

    private val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()

    @Suppress("DEPRECATION")
    private val installed = app.packageManager.getPackageInfo(app.packageName, 0).versionCode

    private fun flags(immediate: String, flexible: String) {
        File(app.filesDir, "debug_feature_flags.json").writeText(
            "{\"android_in_app_update_immediate\":{\"is_enabled\":true,\"version_codes\":\"$immediate\"}," +
                "\"android_in_app_update_flexible\":{\"is_enabled\":true,\"version_codes\":\"$flexible\"}}"
        )
        // The refresh runs off the main thread (its sources may answer through the main looper, which is idled here).
        val refresh = GlobalScope.async(Dispatchers.IO) { app.featureManager.refresh() }
        val end = System.currentTimeMillis() + 20_000
        while (!refresh.isCompleted && System.currentTimeMillis() < end) settle()
        assertTrue(refresh.isCompleted)
    }

    private fun openShell(): ForefrontActivity {
        app.userStore.languageSelected = true
        AppUpdateManagerFactory.startedFlows.clear()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        repeat(2) { settle() }
        return shell
    }

    private fun settle() = repeat(20) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(25)
    }

    /** The update screen's answer as the system hands it to the shell: cancelled. */
    private fun cancelUpdateScreen(shell: ForefrontActivity) {
        Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }
            .invoke(shell, InAppUpdateLauncher.REQUEST_CODE, Activity.RESULT_CANCELED, null)
        settle()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun textView(shell: Activity, text: String): TextView? =
        views(shell.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

    @Test
    fun listedVersionIsSentToTheUpdateScreenAndAskedAgainWhenItIsCancelled() {
        AppUpdateManagerFactory.availableVersionCode = installed + 1
        flags(immediate = "$installed", flexible = "")
        val shell = openShell()
        assertEquals(listOf(AppUpdateType.IMMEDIATE to InAppUpdateLauncher.REQUEST_CODE), AppUpdateManagerFactory.startedFlows)

        // Leaving the update screen brings the check back.
        cancelUpdateScreen(shell)
        assertEquals(2, AppUpdateManagerFactory.startedFlows.size)
    }

    @Test
    fun otherVersionsAreOfferedTheFlexibleUpdateInASnackbar() {
        // With nothing newer in the store, nothing is shown.
        AppUpdateManagerFactory.availableVersionCode = 0
        flags(immediate = "${installed + 7}", flexible = "")
        val shell = openShell()
        assertEquals(null, textView(shell, "A new version of the app is ready"))

        // The store has a newer version when the shell checks again.
        AppUpdateManagerFactory.availableVersionCode = installed + 1
        cancelUpdateScreen(shell)
        assertTrue(AppUpdateManagerFactory.startedFlows.isEmpty())
        assertTrue(textView(shell, "A new version of the app is ready")!!.isShown)
        textView(shell, "Update")!!.performClick()
        assertEquals(listOf(AppUpdateType.FLEXIBLE to InAppUpdateLauncher.REQUEST_CODE), AppUpdateManagerFactory.startedFlows)
    }
}
