/*
 * Checks the main shell's all-services tab against the local API: which tiles it shows, where the
 * Courier tile leads, and how the tiles change when the delivery address moves and the shell
 * resumes. Each test marks the language as chosen and builds the shell, either directly or from
 * MainActivity's forward. It then switches the bottom navigation to the tab and waits with settle.
 * Before reading tiles, it measures and lays out the RecyclerView by hand so that its children are
 * bound to rows.
 */
package com.calleria.forefront.allServices.presentation

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calleria.albevo.AlbevoApplication
import com.calleria.albevo.R
import com.calleria.albevo.presentation.main.MainActivity
import com.calleria.forefront.ForefrontActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The all-services hub: MainActivity forwards to the main shell; its all-services tab (the revamp flag is off
 * by default, so all_services_graph with AllServicesFragment) loads the service boxes from the local API
 * (/api/v5/service_boxes: the business categories that deliver here) and shows one tile per box.
 */
@RunWith(RobolectricTestRunner::class)
class AllServicesJobTest {

    /**
     * About three seconds of waiting: sixty rounds of running the main looper's pending tasks and
     * sleeping 50 ms. This lets answers from background threads post back and be drawn.
     */
    private fun settle() = repeat(60) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }

    @Test
    fun allServicesTabShowsTheServiceBoxesTheServerAnswers() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        app.userStore.languageSelected = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The intent MainActivity started. Building the shell from it gives the shell the same
        // extras a real start would.
        val forward = shadowOf(main).nextStartedActivity
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java, forward).setup().get()
        settle()

        shell.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.allServicesTab
        settle()

        val list = shell.findViewById<RecyclerView>(R.id.recyclerView)!!
        // measure(0, 0) passes UNSPECIFIED specs. The 1080 by 5000 layout is tall enough for all
        // six tiles to get child views.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.captionText)!!.text.toString() }
        println("service boxes: $titles")
        assertEquals(listOf("Food", "Grocery", "Pharmacy", "Flowers", "Marketplace", "Courier"), titles)
    }

    /** The Courier box opens the courier flow's first page, the pick-up and drop-off addresses. */
    @Test
    fun theCourierBoxOpensTheSelectAddressesPage() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        app.userStore.languageSelected = true
        // Built without MainActivity's forward intent, so the shell starts from a plain launch.
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java).setup().get()
        settle()
        shell.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.allServicesTab
        settle()
        val list = shell.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        // Child 5 is the sixth tile, which is Courier in the order the first test asserts.
        list.getChildAt(5).findViewById<View>(R.id.card)!!.performClick()
        settle()
        // Each bottom tab has its own NavHostFragment. The one whose graph id equals the tab's id
        // holds the all-services stack.
        val tab = shell.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single { it.navController.graph.id == R.id.allServicesTab }
        assertEquals(R.id.selectAddressesFragment, tab.navController.currentDestination?.id)
    }

    /**
     * A refresh after the address moved out of every delivery zone clears the tiles while it loads, then shows only
     * the boxes the server answers then.
     */
    @Test
    fun aRefreshWithFewerBoxesShowsOnlyThose() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        app.userStore.languageSelected = true
        val controller = Robolectric.buildActivity(ForefrontActivity::class.java).setup()
        val shell = controller.get()
        settle()
        shell.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.allServicesTab
        settle()
        val list = shell.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        assertEquals(6, list.childCount)
        app.userStore.deliveryAddress = com.calleria.store.Address.factory.createWithAddress(com.calleria.utils.model.LatitudeLongitude(10.0, 10.0), "Far away")
        // Pausing and resuming makes the tab request the boxes again for the new address.
        controller.pause().resume()
        // Read before settle: no attached child may still have an adapter position. That shows the
        // old tiles were dropped at once, not kept until the answer arrives.
        val stale = (0 until list.childCount).map { list.getChildAdapterPosition(list.getChildAt(it)) }.filter { it != RecyclerView.NO_POSITION }
        assertEquals(emptyList<Int>(), stale)
        settle()
        // Laid out again so the children reflect the new answer.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.captionText)!!.text.toString() }
        assertEquals(listOf("Courier"), titles)
    }
}
