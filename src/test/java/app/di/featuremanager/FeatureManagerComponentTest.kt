package app.di.featuremanager

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.featureflags3.DarkModeState
import app.featureflags3.FixMainScreenRestoreSelectedTabState
import com.albevo.featuretoggle.isFeatureEnabled
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The feature manager as the application gets it: built by DaggerFeatureManagerComponent from the
 * context alone; the plain Application hosts it, so no app start has touched the flag files.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class FeatureManagerComponentTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    private fun darkModeEnabled(): Boolean {
        val featureManager = DaggerFeatureManagerComponent.factory().create(context).featureManager()
        return runBlocking { featureManager.getFeature(DarkModeState::class.java) }.isEnabled()
    }

    @Test
    fun debugOverrideWinsOverTheCachedRemoteFlag() {
        // The last remote load left dark mode off.
        File(context.filesDir, "feature_flags.json").writeText(
            "{\"android_dark_mode\":{\"is_enabled\":false,\"is_maps_custom_styles_enabled\":false}}"
        )
        assertFalse(darkModeEnabled())

        // The debug screen saved an override turning it on: the debug source is read over the remote one.
        File(context.filesDir, "debug_feature_flags.json").writeText(
            "{\"android_dark_mode\":{\"is_enabled\":true,\"is_maps_custom_styles_enabled\":false}}"
        )
        assertTrue(darkModeEnabled())
    }

    @Test
    fun theRestoreSelectedTabFlagIsBoundedByItsMinVersionName() {
        // Turned on for versions from 9.0.0 only: this older app keeps the flag's default (off).
        File(context.filesDir, "feature_flags.json").writeText(
            "{\"android_fix_main_screen_restore_selected_tab\":{\"is_enabled\":true,\"min_version_name\":\"9.0.0\"}}"
        )
        val featureManager = DaggerFeatureManagerComponent.factory().create(context).featureManager()
        assertFalse(featureManager.isFeatureEnabled<FixMainScreenRestoreSelectedTabState>())
    }
}
