package com.calleria.merchant.presentation.marketplace

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calleria.albevo.AlbevoApplication
import com.calleria.albevo.R
import com.calleria.albevo.presentation.main.MainActivity
import com.calleria.albevo.presentation.splash.SplashScreenActivity
import com.calleria.forefront.ForefrontActivity
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.core.view.allViews
import com.calleria.login.di.LoginDependencies
import kotlinx.coroutines.runBlocking
import java.io.File
import com.calleria.forefront.NavIds
import com.calleria.forefront.homepage.presentation.HomepageFragmentV1
import com.obnerel.albevo.snoonumarket.contract.AlbevoMarketScreenSpec
import com.calleria.merchant.presentation.MerchantCategoryActivity
import com.calleria.merchant.presentation.marketplace.tags.MarketplaceTagsFragmentArgs
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The marketplace: the Marketplace box of the all-services tab opens MerchantCategoryActivity for its
 * category, which the marketplace settings (loaded at start) name a marketplace category, so MarketplaceFragment
 * shows the category's subcategories and one product block per subcategory from the local API. The home's top navigation
 * item of the marketplace category (a type-3 target) opens MarketplaceFragmentV2, whose chips (sort, filters), empty state and sub-categories change the list.
 */
@RunWith(RobolectricTestRunner::class)
class MarketplaceJobTest {

    private fun settle() = repeat(60) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun roots(v: View): List<ViewRootForTest> =
        listOfNotNull(v as? ViewRootForTest) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun layOut(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 5000)
    }

    @Test
    fun marketplaceBoxOpensTheMarketplaceWithItsProducts() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        app.userStore.languageSelected = true
        // The splash loads the marketplace settings (which categories are marketplaces) and goes on to MainActivity.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        settle()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settle()
        shell.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.allServicesTab
        settle()
        val boxes = shell.findViewById<RecyclerView>(R.id.recyclerView)!!
        boxes.measure(0, 0); boxes.layout(0, 0, 1080, 5000)
        val box = (0 until boxes.childCount).map { boxes.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.captionText)!!.text == "Marketplace" }
        box.findViewById<View>(R.id.card)!!.performClick()
        settle()

        val open = shadowOf(shell).nextStartedActivity
        assertEquals(MerchantCategoryActivity::class.java.name, open.component?.className)
        ShadowChoreographer.setPaused(true)
        val category = Robolectric.buildActivity(MerchantCategoryActivity::class.java, open).setup().get()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        settle()
        val root = category.window.decorView
        layOut(root); settle(); layOut(root); settle()
        val shown = texts(root)
        println("marketplace: $shown")
        assertTrue(shown.toString(), listOf("Marketplace", "Electronics", "Home", "Wireless Earbuds", "Chef Knife").all { it in shown })

        // The tags fast filter (its merchants' tags) opens the tags picker with those tags. The filters' list diffs
        // its items off the main thread, so it is laid out again until they are in.
        val fastFilters = { root.findViewById<RecyclerView>(R.id.fastFilters)!! }
        repeat(20) { if (fastFilters().childCount == 0) { settle(); layOut(root) } }
        fastFilters().getChildAt(0).performClick()
        settle()
        val nav = Navigation.findNavController(category, R.id.navHost)
        assertEquals(R.id.marketplaceTags, nav.currentDestination?.id)
        val tags = MarketplaceTagsFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).spec.tags
        assertEquals(listOf("Electronics", "Home"), tags.map { it.name })
        nav.popBackStack()
        settle()

        // Choosing a subcategory opens the marketplace screen of that subcategory: only its products show.
        val grid = root.findViewById<RecyclerView>(R.id.subcategoriesGrid)!!
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)) // the grid drops clicks within a second of the last (none yet)
        (0 until grid.childCount).map { grid.getChildAt(it) }.single { "Electronics" in texts(it) }.performClick()
        settle()
        layOut(root); settle(); layOut(root); settle()
        val electronics = texts(root)
        println("electronics: $electronics")
        assertTrue(electronics.toString(), "Wireless Earbuds" in electronics && "Chef Knife" !in electronics)
        assertEquals("Electronics", root.findViewById<TextView>(R.id.categoryName)!!.text.toString())
    }


    @Test
    fun topNavigationOpensMarketplaceV2WhereASubcategoryNarrows() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        app.userStore.languageSelected = true
        File(app.filesDir, "debug_feature_flags.json").writeText("""{"android_is_homepage_top_navigation_enabled":{"is_enabled":true,"min_version_name":"0.0.0"}}""")
        val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        val refreshed = Thread { runBlocking { deps.featureToggles.refresh() } }.apply { start() }
        while (refreshed.isAlive) ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settle()
        val home = shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<HomepageFragmentV1>().single()
        home.collectWhenResumed()
        settle()
        home.findNavController().popBackStack() // the guest closes the login sheet the home page opens
        home.requireView().findViewById<ViewGroup>(R.id.topNavigation)!!.allViews.filterIsInstance<TextView>().first { it.text == "Marketplace" }.performClick()
        val open = shadowOf(shell).nextStartedActivity
        ShadowChoreographer.setPaused(true)
        val category = Robolectric.buildActivity(MerchantCategoryActivity::class.java, open).setup().get()
        settle()
        val root = category.window.decorView
        layOut(root); settle(); layOut(root); settle()
        val nav = Navigation.findNavController(category, R.id.navHost)
        assertEquals(R.id.marketplaceV2, nav.currentDestination?.id)
        val shown = texts(root)
        assertTrue(shown.toString(), listOf("Marketplace", "Electronics", "Home", "Wireless Earbuds", "Chef Knife").all { it in shown })

        // The chip row: the sort chip opens the sort sheet, whose choice the local API orders the products by.
        fun sheet() = ShadowDialog.getLatestDialog()!!.window!!.decorView
        // The clock moves on, so that frames (the sheets' windows, Compose's recompositions) and what waits behind them run.
        fun frames(times: Int) = repeat(times) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); Thread.sleep(30); layOut(root) }
        fun tap(v: View, text: String?) {
            fun find() = roots(v).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .firstOrNull { if (text == null) SemanticsActions.OnClick in it.config else it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
            var n = find()
            repeat(300) { if (n == null) { frames(1); n = find() } }
            while (n != null && n!!.config.getOrNull(SemanticsActions.OnClick) == null) n = n!!.parent
            checkNotNull(n) { "nothing to tap: $text" }.config[SemanticsActions.OnClick].action!!.invoke()
            frames(180)
        }
        fun products() = texts(root.findViewById(R.id.dynamicContentList)!!).filter { it in listOf("Wireless Earbuds", "USB-C Charger 30W", "Chef Knife", "Frying Pan 28cm") }
        val chips = root.findViewById<View>(R.id.galdaDor)!!
        tap(chips, "Sort")
        assertEquals(R.id.sortProductsBottomSheet, nav.currentDestination?.id)
        tap(sheet(), "Price: low to high")
        assertEquals(listOf("USB-C Charger 30W", "Chef Knife", "Frying Pan 28cm", "Wireless Earbuds"), products())
        // The all-filters chip (the row's first) opens the filters with the page's tags; their Apply narrows the list to the tag chosen.
        fun chooseTag(name: String) {
            tap(chips, null)
            assertEquals(R.id.marketplaceAllFilters, nav.currentDestination?.id)
            tap(sheet(), name)
            tap(sheet(), "Apply")
        }
        chooseTag("Electronics")
        assertEquals(listOf("USB-C Charger 30W", "Wireless Earbuds"), products())
        // The sheet opens with that choice; Home added, no product is of both tags: the empty state's reset brings all back.
        chooseTag("Home")
        assertTrue(root.findViewById<View>(R.id.dynamicContentProblemViewContainer)!!.isShown)
        root.findViewById<View>(R.id.dynamicContentProblemView)!!.findViewById<View>(R.id.problemActionButton)!!.performClick()
        settle(); layOut(root); settle(); layOut(root); settle()
        assertEquals(4, products().size)

        // A sub-category opens its own page: only its products show.
        val grid = root.findViewById<RecyclerView>(R.id.subcategoriesGrid)!!
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)) // the grid drops clicks within a second of the last
        (0 until grid.childCount).map { grid.getChildAt(it) }.single { "Electronics" in texts(it) }.performClick()
        settle(); layOut(root); settle(); layOut(root); settle()
        val electronics = texts(root)
        assertTrue(electronics.toString(), "Wireless Earbuds" in electronics && "Chef Knife" !in electronics)

    }

    /**
     * The Albevo market page (AlbevoMarketFragment): nothing in the app opens it, so the test takes the home graph's
     * action to it, as the home page would for a marketplace category. It shows the category's subcategories from its
     * static content and the category's products from the product search (feed rows).
     */
    @Test
    fun albevoMarketShowsTheCategoryAndItsProducts() {
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java).setup().get()
        settle()
        val home = shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HomepageFragmentV1>().single()
        val nav = home.findNavController()
        nav.popBackStack() // the guest closes the login sheet the home page opens
        nav.navigate(NavIds.toAlbevoMarketplace,
            bundleOf("spec" to AlbevoMarketScreenSpec("5", 1, "Marketplace", "MP_HOMEPAGE")))
        fun shows(text: String) = roots(shell.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        repeat(200) { if (!shows("Wireless Earbuds")) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); Thread.sleep(30); layOut(shell.window.decorView) } }
        val shown = listOf("Marketplace", "Electronics", "Home", "Wireless Earbuds").filter(::shows)
        assertEquals(listOf("Marketplace", "Electronics", "Home", "Wireless Earbuds"), shown)
    }
}
