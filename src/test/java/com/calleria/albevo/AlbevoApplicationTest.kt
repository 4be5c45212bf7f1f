package com.calleria.albevo

import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import com.calleria.albevo.presentation.splash.SplashScreenActivity
import com.calleria.albevo.presentation.splash.di.SplashScreenDependencies
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 1, the start, as the program runs it: Robolectric creates the manifest's Application (through
 * TestAlbevoApplication, which first connects the bound services and the local API), AlbevoApplication.onCreate
 * injects it from the app component and hands each screen's component its dependencies, the dark-mode flag
 * (off by default) sets the night mode, and the launcher activity builds its splash component from that map.
 */
@RunWith(RobolectricTestRunner::class)
class AlbevoApplicationTest {

    @Test
    fun startInjectsTheAppAndTheLauncherBuildsItsSplashFromTheDependencies() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        assertTrue((app.dependencies as Map<*, *>)[SplashScreenDependencies::class.java] is SplashScreenDependencies)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertNotNull(splash.getComponent())
    }
}
