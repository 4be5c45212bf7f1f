package com.calleria.forefront.homepage.presentation

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calleria.albevo.AlbevoApplication
import com.calleria.albevo.R
import com.calleria.albevo.presentation.main.MainActivity
import com.calleria.forefront.ForefrontActivity
import com.calleria.merchant.domain.entity.Subcategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Job 3, the home feed: with the language chosen, MainActivity forwards to the main shell, whose first tab
 * (home_graph) shows HomepageFragmentV1; its view model loads the Food category's home page from the local API
 * (subcategories, the merchants and one slider per subcategory), and choosing a subcategory narrows the feed.
 */
@RunWith(RobolectricTestRunner::class)
class HomepageJobTest {

    @Test
    fun homeTabShowsTheFoodMerchantsAndASubcategoryNarrowsThem() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        app.userStore.languageSelected = true

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val forward = shadowOf(main).nextStartedActivity
        assertEquals(ForefrontActivity::class.java.name, forward.component?.className)
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java, forward).setup().get()
        val list = shell.findViewById<RecyclerView>(R.id.homeRecyclerView)!!

        val feed = shown(list)
        assertEquals("Burgers, Pizza, Healthy", feed.first())
        assertTrue(feed.toString(), feed.containsAll(listOf("Burger Yard", "Slice Corner", "Green Bowl")))

        val home = shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HomepageFragmentV1>().single()
        home.viewModel.selectSubcategory(Subcategory(12, "Pizza", "Pizza", null))
        val pizza = shown(list)
        assertTrue(pizza.toString(), "Slice Corner" in pizza)
        assertFalse(pizza.toString(), "Burger Yard" in pizza)
    }

    /** The feed's rows once the local API has answered (it answers on a background thread). */
    private fun shown(list: RecyclerView): List<String> {
        repeat(60) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }
}
