package com.albevo.featuremanager.debug.flags.ui

import android.app.Application
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.featuremanager.DebugFlagModule
import app.di.featuremanager.FeatureManagerModule
import app.featureflags2.DefaultAbTestRegistry
import app.featureflags2.DefaultFactoryRegistry
import app.featureflags2.DefaultFlagRegistry
import app.form.ui.ToggleFieldView
import com.albevo.analytics.AnalyticsSender
import com.albevo.feature.DarkModeFeatureFlag
import com.albevo.featuremanager.abtest.storage.InternalCachedAbTestsStorage
import com.albevo.featuremanager.core.logger.LogcatLogger
import com.albevo.featuremanager.debug.flags.DebugFlagsViewIds
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.datasource.abtest.DebugCachedAbTestDataSource
import com.albevo.featuretoggle.datasource.abtest.FirebaseAbTestDataSource
import com.calleria.albevo.AlbevoApplication
import converter.GsonJsonConverter
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The debug feature flags screen, over the debug flags manager that AlbevoApplication.onCreate
 * builds on the app's own feature manager; nothing in the app opens the screen, so it is created by class
 * name as the system restores a fragment. A rule test that needs the feature manager's cache written
 * before it starts makes both by hand from the app's own modules (FeatureManagerModule, DebugFlagModule)
 * under a plain Application.
 */
@RunWith(AndroidJUnit4::class)
class DebugFeatureFlagsFragmentTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    private fun startWithDebugScreen(): Pair<FeatureManager, com.albevo.featuremanager.debug.flags.FeatureFlagRepository> {
        val converter = GsonJsonConverter()
        val logger = LogcatLogger()
        val flagRegistry = DefaultFlagRegistry()
        val abTestRegistry = DefaultAbTestRegistry()
        val factoryRegistry = DefaultFactoryRegistry()
        val debugFlags = DebugFlagModule()
        val debugStorage = debugFlags.provideCachedFlagsStorage(context)
        // Remote config is answered by the stand-in (nothing fetched); its load events go nowhere.
        val analytics = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(AnalyticsSender::class.java)
        ) { _, _, _ -> null } as AnalyticsSender
        val featureManager = FeatureManagerModule().provideFeatureManager(
            context, flagRegistry, abTestRegistry, factoryRegistry,
            debugFlags.provideRemoteFlagDataSource(analytics),
            debugFlags.provideLocalFlagDataSource(debugStorage),
            FirebaseAbTestDataSource(),
            DebugCachedAbTestDataSource(InternalCachedAbTestsStorage(context, "debug_ab_tests.json"), false),
            converter, logger,
        )
        val debugScreen = debugFlags.provideDebugFlagBuilder(
            featureManager, debugStorage, converter, flagRegistry, abTestRegistry, factoryRegistry
        ).build()
        return featureManager to debugScreen
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun darkMode(featureManager: FeatureManager): DarkModeFeatureFlag? =
        // The feature manager fails a flag it holds no value for.
        runCatching { runBlocking { featureManager.getFeatureFlag(DarkModeFeatureFlag::class.java) } }.getOrNull()

    @Test
    fun flagSetOnTheScreenIsWhatTheFeatureManagerAnswers() {
        val featureManager = (context as AlbevoApplication).featureManager
        assertTrue(darkMode(featureManager)?.isEnabled != true)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragmentFactory
            .instantiate(activity.classLoader, DebugFeatureFlagsFragment::class.java.name)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        val list = root.findViewById<RecyclerView>(DebugFlagsViewIds.FEATURE_FLAGS_LIST)
        waitUntil("the flags list") { (list.adapter?.itemCount ?: 0) > 1 }

        // A search that matches nothing empties the list; the flag's title brings back just its row.
        val search = root.findViewById<EditText>(DebugFlagsViewIds.SEARCH_EDIT_TEXT)
        search.setText("no such flag")
        waitUntil("an empty list") { list.adapter!!.itemCount == 0 }
        search.setText("CATT-597 dark")
        waitUntil("the dark mode row") { list.adapter!!.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("CATT-597 Dark mode", row.findViewById<TextView>(DebugFlagsViewIds.title).text.toString())
        val checkBox = row.findViewById<CheckBox>(DebugFlagsViewIds.enabledCheckBox)
        assertTrue(!checkBox.isChecked)

        // Turn is_enabled on, then check the row so the flag is overridden with it.
        val fields = row.findViewById<android.view.ViewGroup>(DebugFlagsViewIds.fieldsContainer)
        val isEnabled = (0 until fields.childCount).map { fields.getChildAt(it) }
            .filterIsInstance<ToggleFieldView>()
            .single { it.findViewById<TextView>(com.calleria.albevo.R.id.label).text == "is_enabled" }
        isEnabled.findViewById<SwitchCompat>(com.calleria.albevo.R.id.toggle).performClick()
        checkBox.performClick()

        waitUntil("the feature manager to answer the override") { darkMode(featureManager)?.isEnabled == true }
        assertTrue(File(context.filesDir, "debug_feature_flags.json").readText().contains("android_dark_mode"))
        // The screen reloads and shows the flag as overridden.
        waitUntil("the row shown as overridden") {
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            list.findViewHolderForAdapterPosition(0)?.itemView
                ?.findViewById<CheckBox>(DebugFlagsViewIds.enabledCheckBox)?.isChecked == true
        }
    }

    @Test
    @Config(application = Application::class)
    fun flagNeedingANewerAppIsListedSwitchedOff() {
        // The flag as the last remote load left it in the feature manager's cache: on, but only from
        // a version above this app's (3.41.0).
        File(context.filesDir, "feature_flags.json").writeText(
            "{\"android_dark_mode\":{\"is_enabled\":true,\"is_maps_custom_styles_enabled\":true,\"min_version_name\":\"9.0.0\"}}"
        )
        val (featureManager, debugScreen) = startWithDebugScreen()
        assertEquals(true, darkMode(featureManager)?.isEnabled)

        val row = runBlocking { debugScreen.loadFlags() }.single { it.featureFlagKey == "android_dark_mode" }
        val values = row.featureFlagFields.associate { field ->
            field.key to when (field) {
                is fields.BooleanValueField -> field.value.toString()
                is fields.StringReadOnlyValueField -> field.value
                else -> field.toString()
            }
        }
        assertEquals("false", values["is_enabled"])
        assertEquals("true", values["is_maps_custom_styles_enabled"])
        assertEquals("9.0.0", values["min_version_name"])
        assertTrue(!row.isChecked)
    }
}
