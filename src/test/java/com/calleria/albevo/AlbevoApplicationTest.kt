package com.calleria.albevo

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import com.calleria.albevo.presentation.main.MainActivity
import com.calleria.albevo.presentation.splash.SplashScreenActivity
import com.calleria.albevo.presentation.splash.di.SplashScreenDependencies
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The start, as the program runs it: Robolectric creates the manifest's Application (through
 * TestAlbevoApplication, which first connects the bound services and the local API), AlbevoApplication.onCreate
 * injects it from the app component and hands each screen's component its dependencies, the dark-mode flag
 * (off by default) sets the night mode; the launcher's splash asks for a language on a first start, and the choice
 * takes it into the main shell.
 */
@RunWith(RobolectricTestRunner::class)
class AlbevoApplicationTest {

    @Test
    fun startAsksForALanguageAndTheChoiceOpensTheMainShell() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        assertTrue((app.dependencies as Map<*, *>)[SplashScreenDependencies::class.java] is SplashScreenDependencies)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val languageSheet = ShadowDialog.getLatestDialog()
        assertTrue(languageSheet.isShowing)
        languageSheet.findViewById<View>(R.id.secondLabel)!!.performClick()
        repeat(40) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        assertTrue(app.userStore.languageSelected)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
