package com.calleria.merchant.presentation.category

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.albevo.feature_merchants_map.presentation.EvviNoFragment
import com.albevo.feature_merchants_map.presentation.EvviNoViewModel
import com.albevo.feature_merchants_map.presentation.address.EvviNoAddressSelectionFragment
import com.albevo.feature_merchants_map.presentation.list.MerchantsListFragment
import com.calleria.albevo.AlbevoApplication
import com.calleria.albevo.R
import com.calleria.albevo.presentation.main.MainActivity
import com.calleria.forefront.ForefrontActivity
import com.calleria.merchant.presentation.MerchantCategoryActivity
import com.calleria.merchant.presentation.filter.FiltersFragmentV2
import com.calleria.store.Address
import com.calleria.utils.model.LatitudeLongitude
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A category's merchant list: the Food box of the all-services tab opens MerchantCategoryActivity with the
 * Intent its navigation action builds; the category page lists the Food merchants the local API answers. Its
 * "Top rated" fast filter asks the server again and the list keeps only the merchants rated 4.5 and up. The filter icon
 * before the chips opens the all-filters sheet (FiltersFragmentV2); "Free delivery" applied there reloads the list. In the main
 * shell's category tab, the delivery status opens the grocery pages' delivery-location sheet (a guest's, without a spinner). "Pickup" asks for the
 * self-pickup merchants (with the deals-and-map flag on, under a "Show on map" row, which opens the merchants map: the pickup
 * merchants near the delivery address and their count, the address row's sheet and the "Map view" list); "Under 30 min" sends the time limit.
 */
@RunWith(RobolectricTestRunner::class)
class MerchantCategoryJobTest {

    private fun settle() = repeat(60) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun roots(v: View): List<ViewRootForTest> =
        listOfNotNull(v as? ViewRootForTest) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /** Clicks the nearest clickable Compose node holding [text] (the frames are held, so no compose test rule). */
    private fun click(root: View, text: String) {
        var n: SemanticsNode? = roots(root).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun layOut(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY)); root.layout(0, 0, 1080, 5000)
        settle()
    }

    /** The Food box of the all-services tab opens the category page; returns its activity, frames held. */
    private fun openFood(): MerchantCategoryActivity {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        app.userStore.languageSelected = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settle()
        shell.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.allServicesTab
        settle()
        val boxes = shell.findViewById<RecyclerView>(R.id.recyclerView)!!
        boxes.measure(0, 0); boxes.layout(0, 0, 1080, 5000)
        boxes.getChildAt(0).findViewById<View>(R.id.card)!!.performClick()
        settle()

        val open = shadowOf(shell).nextStartedActivity
        assertEquals(MerchantCategoryActivity::class.java.name, open.component?.className)
        // Frames held: the test lets one frame run, then lays the page out itself, so the whole list is laid out.
        ShadowChoreographer.setPaused(true)
        val category = Robolectric.buildActivity(MerchantCategoryActivity::class.java, open).setup().get()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) // one frame: the window attaches its views
        settle()
        return category
    }

    @Test
    fun foodBoxOpensTheCategoryWithItsMerchants() {
        val root = openFood().window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY)); root.layout(0, 0, 1080, 5000)
        settle()
        val shown = texts(root)
        println("category page: $shown")
        assertTrue(shown.toString(), "Burger Yard" in shown && "Slice Corner" in shown)

        click(root, "Top rated")
        settle()
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY)); root.layout(0, 0, 1080, 5000)
        settle()
        val filtered = texts(root)
        println("top rated: $filtered")
        assertTrue(filtered.toString(), "Burger Yard" in filtered)
        assertFalse(filtered.toString(), "Slice Corner" in filtered)
    }

    @Test
    fun allFiltersSheetAppliesAFilterToTheList() {
        val category = openFood()
        val root = category.window.decorView
        layOut(root)
        assertTrue("Slice Corner" in texts(root))

        // The filter icon before the fast-filter chips opens the all-filters sheet.
        val chips = root.findViewById<View>(R.id.fastFiltersCategory)!!
        roots(chips).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        val sheet = category.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<FiltersFragmentV2>().single()
        val sheetRoot = sheet.requireDialog().window!!.decorView
        repeat(5) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }
        layOut(sheetRoot)
        click(sheetRoot, "Free delivery")
        settle()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        layOut(sheetRoot)
        click(sheetRoot, "Burgers")
        settle()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        layOut(sheetRoot)
        // With a filter chosen the sheet's first button reads "Reset" and "Done" is the one that applies.
        val sheetTexts = roots(sheetRoot).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(sheetTexts.toString(), "Reset" in sheetTexts)
        click(sheetRoot, "Done")
        settle()

        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        layOut(root)
        val filtered = texts(root)
        assertTrue(filtered.toString(), "Burger Yard" in filtered)
        assertFalse(filtered.toString(), "Green Bowl" in filtered)
        assertFalse(filtered.toString(), "Slice Corner" in filtered)
    }

    /**
     * The remote config's flags (off in the code's defaults): "android_deals_and_map" adds the map row to a pickup list; with the
     * map's improvements its address row takes taps and its count shows the "Map view" button.
     */
    private fun mapFlag(on: Boolean) = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("android_deals_and_map" to
        """{"is_enabled":$on,"min_version_code":0}""",
        "android_merchants_map_improvements" to """{"is_enabled":$on,"min_version_name":"0.0.0"}""",
        "android_drive_thru_improvements" to """{"is_enabled":$on,"min_version_name":"0.0.0"}"""))

    private fun composeTexts(v: View) = roots(v).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Lets frames run, one at a time, until [done]. */
    private fun framesUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @After
    fun restoreFlag() { mapFlag(false) }

    @Test
    fun pickupChipListsTheSelfPickupMerchantsUnderTheMapRow() {
        mapFlag(true)
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val refresh = CoroutineScope(Dispatchers.IO).launch { app.featureManager.refresh() }
        settle()
        assertTrue(refresh.isCompleted)
        val category = openFood()
        app.userStore.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.286, 51.521), "Market Street 14")
        val root = category.window.decorView
        layOut(root)
        click(root, "Pickup")
        settle()
        layOut(root)
        val shown = texts(root)
        assertTrue(shown.toString(), "Show on map" in shown && "Burger Yard" in shown)
        assertFalse(shown.toString(), "Slice Corner" in shown)

        // The row opens the merchants map.
        fun row(v: View): View? = if (v.hasOnClickListeners() && "Show on map" in texts(v)) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it)) } }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // taps within a second of the clock's start are dropped
        // A user's pause of more than 30 s (real time): the local API's server has closed its idle connections by then.
        Thread.sleep(32_000)
        row(root)!!.performClick()
        settle()
        val nav = androidx.navigation.Navigation.findNavController(category, R.id.navHost)
        assertEquals(R.id.evviNoFragment, nav.currentDestination?.id)

        // With frames let run, the map has the permission's answer, reports its area around the address and counts the pickup
        // food places there.
        framesUntil { "Food places: 1" in composeTexts(root) }
        settle() // the map's merchants are posted apart from its count
        val map = fragments(category.supportFragmentManager).filterIsInstance<EvviNoFragment>().single()
        assertEquals(listOf("Burger Yard"), ViewModelProvider(map)[EvviNoViewModel::class.java].actualMerchantsFlow.value.map { it.merchantName })

        // The address row opens the delivery-address sheet over the map.
        click(root, "Market Street 14")
        framesUntil { fragments(category.supportFragmentManager).any { it is EvviNoAddressSelectionFragment } }
        nav.popBackStack()
        settle()

        // "Map view" lists the merchants the map shows.
        click(root, "Map view")
        framesUntil { fragments(category.supportFragmentManager).any { it is MerchantsListFragment } }
        val list = fragments(category.supportFragmentManager).filterIsInstance<MerchantsListFragment>().single().requireDialog().window!!.decorView
        framesUntil { roots(list).forEach { it.measureAndLayoutForTest() }; "Burger Yard" in composeTexts(list) } // its rows as they come
    }

    @Test
    fun underThirtyMinutesChipDropsTheSlowerMerchants() {
        val root = openFood().window.decorView
        layOut(root)
        assertTrue("Burger Yard" in texts(root))
        click(root, "Under 30 min")
        settle()
        layOut(root)
        val shown = texts(root)
        assertFalse(shown.toString(), "Burger Yard" in shown || "Slice Corner" in shown)
    }

    private fun fragments(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The category tab's grocery page (category 3 in the app) shows the grocery stores, not the pharmacy, and the delivery address. */
    @Test
    fun theCategoryTabShowsTheGroceryCategory() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        app.userStore.languageSelected = true
        app.userStore.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town")
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java).setup().get()
        settle()
        ShadowChoreographer.setPaused(true)
        shell.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.categoryTab
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        settle()
        layOut(shell.window.decorView)
        val shown = texts(shell.window.decorView)
        assertTrue(shown.toString(), "Fresh Mart" in shown)
        assertFalse(shown.toString(), "Care Pharmacy" in shown)
        assertEquals("Old Town", shell.findViewById<TextView>(R.id.tvStatus)!!.text.toString())
    }

    @Test
    fun theCategoryTabsDeliveryStatusOpensTheLocationSheet() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        app.userStore.languageSelected = true
        app.userStore.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town")
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java).setup().get()
        settle()
        // Frames held, as for the category page above.
        ShadowChoreographer.setPaused(true)
        shell.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.categoryTab
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        settle()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // taps within a second of the clock's start are dropped
        shell.findViewById<View>(R.id.tvStatus)!!.performClick()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        settle()
        val open = fragments(shell.supportFragmentManager).map { it.javaClass.simpleName }
        assertTrue(open.toString(), "GroceryPageDeliveryLocationDialogV1" in open)
        // A guest has no saved addresses to load: the sheet shows no spinner.
        val sheet = fragments(shell.supportFragmentManager).single { it.javaClass.simpleName == "GroceryPageDeliveryLocationDialogV1" }
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.progressBar)!!.visibility)
    }
}
