package com.albevo.featuremanager.debug.abtest.ui

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.form.ui.ToggleFieldView
import app.logging.DaggerAppComponent
import com.albevo.feature.SubcategorySearchThreeColumnsAbTest
import com.albevo.featuremanager.debug.abtest.AbTestViewIds
import com.albevo.featuretoggle.FeatureManager
import com.calleria.albevo.AlbevoApplication
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The debug A/B tests screen, over the debug A/B tests manager that AlbevoApplication.onCreate
 * builds from the app component; nothing in the app opens the screen, so it is created by class name as
 * the system restores a fragment. The next start is a new app component, as AlbevoApplication.onCreate
 * makes it, whose feature manager reads the same files.
 */
@RunWith(AndroidJUnit4::class)
class DebugAbTestsFragmentTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    // The feature manager fails an A/B test it holds no value for.
    private fun subcategorySearch(featureManager: FeatureManager): SubcategorySearchThreeColumnsAbTest? =
        runCatching { runBlocking { featureManager.getAbTest(SubcategorySearchThreeColumnsAbTest::class.java) } }.getOrNull()

    @Test
    fun abTestSetOnTheScreenIsWhatTheFeatureManagerAnswersAtTheNextStart() {
        val featureManager = (context as AlbevoApplication).featureManager
        assertTrue(subcategorySearch(featureManager)?.isEnabled != true)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragmentFactory
            .instantiate(activity.classLoader, DebugAbTestsFragment::class.java.name)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        val list = root.findViewById<RecyclerView>(AbTestViewIds.abTestsList)
        waitUntil("the A/B tests list") { (list.adapter?.itemCount ?: 0) == 3 }

        // A search that matches nothing empties the list; the test's key brings back just its row.
        val search = root.findViewById<EditText>(AbTestViewIds.searchEditText)
        search.setText("no such test")
        waitUntil("an empty list") { list.adapter!!.itemCount == 0 }
        search.setText("SUBCATEGORY")
        waitUntil("the subcategory search row") { list.adapter!!.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("android_search_subcategory", row.findViewById<TextView>(AbTestViewIds.titleView).text.toString())
        val checkBox = row.findViewById<CheckBox>(AbTestViewIds.toggleBox)
        assertTrue(!checkBox.isChecked)

        // Turn is_enabled on, then check the row so the test is overridden with it.
        val fields = row.findViewById<ViewGroup>(AbTestViewIds.fieldContainer)
        val isEnabled = (0 until fields.childCount).map { fields.getChildAt(it) }
            .filterIsInstance<ToggleFieldView>()
            .single { it.findViewById<TextView>(com.calleria.albevo.R.id.label).text == "is_enabled" }
        isEnabled.findViewById<SwitchCompat>(com.calleria.albevo.R.id.toggle).performClick()
        checkBox.performClick()

        val saved = File(context.filesDir, "debug_ab_tests.json")
        waitUntil("the override saved") { saved.exists() && saved.readText().contains("android_search_subcategory") }
        // The next start's feature manager answers the override.
        assertEquals(true, subcategorySearch(DaggerAppComponent.factory().create(context).featureManager)?.isEnabled)
    }
}
