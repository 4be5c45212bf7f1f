package com.calleria.forefront.homepage.presentation

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calleria.albevo.AlbevoApplication
import com.calleria.albevo.R
import app.auth.model2.EnterCodeForm
import app.mapper.ProfileInfoMapper
import app.session.factory.ProfileResultMapper
import com.calleria.albevo.presentation.main.MainActivity
import com.calleria.cart.presentation.CartActivity
import com.calleria.feature_order.orderTracking.presentation.OrderTrackingFragment
import com.calleria.forefront.account.presentation.web_view.ProfileWebViewHostFragment
import com.calleria.forefront.ForefrontActivity
import com.calleria.forefront.grocery.presentation.GroceryFragment
import com.calleria.forefront.homepage.presentation.dialog.HomePageDeliveryLocationDialogV1
import com.calleria.forefront.homepage.presentation.shortVideo.VideoFeedFragment
import com.calleria.forefront.homepage.presentation.superAppNavigation.SuperAppNavigationDialog
import com.calleria.login.data.LoginRepositoryImpl
import com.calleria.login.di.ApiModule
import com.calleria.login.di.LoginDependencies
import com.calleria.login.domain.model.LoginForm
import com.calleria.login.domain.usecase.LoginUseCase
import com.calleria.store.Address
import com.calleria.utils.model.LatitudeLongitude
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import localapi.Carts
import localapi.LocalApi
import localapi.Orders
import androidx.core.view.isVisible
import com.calleria.merchant.presentation.MerchantCategoryActivity
import com.calleria.merchant.presentation.filter.FiltersFragmentV2
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.ui.components.ScrollableBanners
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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
 * The home feed: with the language chosen, MainActivity forwards to the main shell, whose first tab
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
        assertEquals(listOf("Burgers", "Pizza", "Healthy"), feed.take(3))
        assertTrue(feed.toString(), feed.containsAll(listOf("Burger Yard", "Slice Corner", "Green Bowl")))

        val home = shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HomepageFragmentV1>().single()
        // A guest with no delivery address is asked to log in rather than shown the address dialog.
        assertEquals(R.id.login_graph, home.findNavController().currentDestination?.id)
        // The favourite brands' row above the feed: the prime merchants that deliver here.
        val brands = texts(home.requireView().findViewById<RecyclerView>(R.id.brandsList)!!)
        assertTrue(brands.toString(), brands.containsAll(listOf("Burger Yard", "Fresh Mart")))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        shown(list) // laid out again before the tap: with the filter bar above it, the window's own layout pass leaves the feed no rows
        rowWith(list.getChildAt(0), "Pizza")!!.performClick()
        val pizza = shown(list)
        assertTrue(pizza.toString(), "Slice Corner" in pizza)
        assertFalse(pizza.toString(), "Burger Yard" in pizza)
    }

    /** The home banners show above the feed; a favourite brand and an offer ("Burger week") open their merchant's page. */
    @Test
    fun theBannersShowAndABrandOrAnOfferOpensItsMerchant() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        app.userStore.languageSelected = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shown(shell.findViewById(R.id.homeRecyclerView)!!)
        val home = shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HomepageFragmentV1>().single()

        val banners = home.requireView().findViewById<ScrollableBanners>(R.id.vpBanners)!!
        assertEquals(View.VISIBLE, banners.visibility)
        assertEquals(2, banners.findViewById<RecyclerView>(R.id.bannersRecyclerView)!!.adapter!!.itemCount)

        while (shadowOf(shell).nextStartedActivity != null) Unit
        val brands = home.requireView().findViewById<RecyclerView>(R.id.brandsList)!!
        texts(brands)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        rowWith(brands, "Burger Yard")!!.performClick()
        val opened = shadowOf(shell).nextStartedActivity
        assertEquals(MerchantPageActivity::class.java.name, opened.component?.className)
        assertEquals(101, opened.getIntExtra("merchant_id", 0))

        val offers = home.requireView().findViewById<RecyclerView>(R.id.promosList)!!
        texts(offers)
        val burgerWeek = (0 until offers.childCount).map { offers.getChildAt(it) }.single { row ->
            ArrayList<View>().also { row.findViewsWithText(it, "Burger week", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.isNotEmpty()
        }
        burgerWeek.performClick()
        val offer = shadowOf(shell).nextStartedActivity
        assertEquals(MerchantPageActivity::class.java.name, offer.component?.className)
        assertEquals(101, offer.getIntExtra("merchant_id", 0))
    }

    /** A home banner opens what it links to: "Groceries in 30 minutes" the Grocery category's page. */
    @Test
    fun aBannerOpensWhatItLinksTo() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        app.userStore.languageSelected = true
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java).setup().get()
        shown(shell.findViewById(R.id.homeRecyclerView)!!)
        val banners = shell.findViewById<ScrollableBanners>(R.id.vpBanners)!!.findViewById<RecyclerView>(R.id.bannersRecyclerView)!!
        banners.scrollToPosition(1)
        texts(banners)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        banners.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(shell).nextStartedActivity
        assertEquals(MerchantCategoryActivity::class.java.name, opened.component?.className)
        assertEquals(3, opened.getIntExtra("category_id", 0))
    }

    /**
     * A signed-in customer with no delivery address chosen: the home tab opens its delivery-location dialog
     * (HomePageDeliveryLocationDialogV1, not cancelable) listing the saved addresses from the server; choosing one
     * makes it the delivery address and closes the dialog.
     */
    @Test
    fun signedInWithoutAnAddressTheHomeAsksToChooseASavedOne() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        app.userStore.languageSelected = true
        signIn(app, "55512361")
        val server = LocalApi.current!!.state
        synchronized(server) {
            val customer = server.customerByPhone(server.phoneKey("+974", "55512361"))!!
            listOf("Home" to "Old Town", "Work" to "West Bay").forEach { (name, street) ->
                localapi.Address(server.newId()).also { it.name = name; it.address = street; it.lat = 25.27; it.lng = 51.52; server.addressesOf(customer).add(it) }
            }
        }
        app.userStore.deliveryAddress = null

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shown(shell.findViewById(R.id.homeRecyclerView)!!)
        val home = shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HomepageFragmentV1>().single()
        assertEquals(R.id.homePageDeliveryLocationDialogV1, home.findNavController().currentDestination?.id)
        val dialog = home.parentFragmentManager.fragments.filterIsInstance<HomePageDeliveryLocationDialogV1>().single()
        assertFalse(dialog.isCancelable)
        // What the device does for a registered network callback while it is online (the dialog loads on it).
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        settle()
        val rows = texts(dialog.requireView())
        assertTrue(rows.toString(), rows.containsAll(listOf("Old Town", "West Bay")))

        rowWith(dialog.requireView(), "West Bay")!!.performClick()
        shown(shell.findViewById(R.id.homeRecyclerView)!!)
        assertEquals("West Bay", app.userStore.deliveryAddress?.address)
        val balance = synchronized(server) { server.wallet(server.customerByPhone(server.phoneKey("+974", "55512361"))!!).balance }
        assertEquals("Wallet balance: %.2f QAR".format(java.util.Locale.ENGLISH, balance),
            home.requireView().findViewById<TextView>(R.id.walletBalanceText)!!.text.toString())
        assertEquals(R.id.homepageFragmentV1, home.findNavController().currentDestination?.id)
    }

    /** With a delivery address set, the home's address line opens the delivery-location sheet, which lists the two saved addresses. */
    @Test
    fun theAddressLineOpensTheSheetWithTheSavedAddresses() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        app.userStore.languageSelected = true
        signIn(app, "55512362")
        val server = LocalApi.current!!.state
        synchronized(server) {
            val customer = server.customerByPhone(server.phoneKey("+974", "55512362"))!!
            listOf("Home" to "Old Town", "Work" to "West Bay").forEach { (name, street) ->
                localapi.Address(server.newId()).also { it.name = name; it.address = street; it.lat = 25.27; it.lng = 51.52; server.addressesOf(customer).add(it) }
            }
        }
        app.userStore.deliveryAddress = com.calleria.store.Address.factory.createWithAddress(com.calleria.utils.model.LatitudeLongitude(25.27, 51.52), "Current location")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shown(shell.findViewById(R.id.homeRecyclerView)!!)
        val home = shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HomepageFragmentV1>().single()
        home.requireView().findViewById<View>(R.id.subtitle)!!.performClick()
        settle()
        assertEquals(R.id.homePageDeliveryLocationDialogV1, home.findNavController().currentDestination?.id)
        val dialog = home.parentFragmentManager.fragments.filterIsInstance<HomePageDeliveryLocationDialogV1>().single()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        settle()
        val rows = texts(dialog.requireView())
        assertTrue(rows.toString(), rows.containsAll(listOf("Old Town", "West Bay")))
    }

    /**
     * With the short-video flag on (as the debug panel overrides it), a signed-in customer's home tab shows the videos' row from the
     * server; tapping the first video opens the short-video feed at it, showing its merchant's and product's cards; a start
     * from the feed's link opens it at the link's video.
     */
    @Test
    fun aVideoOnTheHomeOpensTheShortVideoFeedWithItsMerchant() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        app.userStore.languageSelected = true
        // Animations off, as on a test device: the feed's loading shimmer then stands still.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        File(app.filesDir, "debug_feature_flags.json").writeText(
            "{\"android_short_video_feed\":{\"is_enabled\":true,\"position\":1,\"min_version_name\":\"0.0.0\"}}"
        )
        val refresh = GlobalScope.async(Dispatchers.IO) { app.featureManager.refresh() }
        while (!refresh.isCompleted) settle()
        runBlocking { refresh.await() }
        signIn(app, "55512362")
        app.userStore.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shown(shell.findViewById(R.id.homeRecyclerView)!!)
        val home = shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HomepageFragmentV1>().single()
        val videos = home.requireView().findViewById<RecyclerView>(R.id.videoCarouselList)!!
        val row = texts(videos)
        assertTrue(row.toString(), row.containsAll(listOf("Classic Burger", "Margherita")))

        rowWith(videos, "Classic Burger")!!.performClick()
        settle()
        assertEquals(R.id.videoFeedFragment, home.findNavController().currentDestination?.id)
        val first = firstVideo(shell)
        assertTrue(first.toString(), first.containsAll(listOf("Burger Yard", "Classic Burger")))
        // A start from the feed's link (the video as its query's videoId) opens the feed at that video.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("albevo://video_feed/62?videoId=2")).setClass(app, ForefrontActivity::class.java)
        val linked = firstVideo(Robolectric.buildActivity(ForefrontActivity::class.java, link).setup().get().also { settle() })
        assertTrue(linked.toString(), "Margherita" in linked)
    }

    /** The texts of the short-video feed's first page. */
    private fun firstVideo(shell: ForefrontActivity): List<String> {
        val feed = shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<VideoFeedFragment>().single()
        val pager = feed.requireView().findViewById<RecyclerView>(R.id.videoRecyclerView)!!
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 1920)
        settle()
        return composeTexts(pager.getChildAt(0))
    }

    /** With the super-app navigation on, the home shows the categories' grid and the services block's boxes from the server's navigation; a box opens its service, a grid's box its category. */
    @Test
    fun theCategoriesGridAndServicesShowAndABoxOpensItsService() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        app.userStore.languageSelected = true
        File(app.filesDir, "debug_feature_flags.json")
            .writeText("{\"android_main_page_superapp_enabled\":{\"is_enabled\":true,\"min_version_name\":\"0.0.0\"},\"android_is_homepage_top_navigation_enabled\":{\"is_enabled\":true,\"min_version_name\":\"0.0.0\"}}")
        val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        val refreshed = Thread { runBlocking { deps.featureToggles.refresh() } }.apply { start() }
        while (refreshed.isAlive) ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shown(shell.findViewById(R.id.homeRecyclerView)!!)
        val home = shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HomepageFragmentV1>().single()
        // The home tab chosen again reloads the home page with its navigation.
        home.collectWhenResumed()
        settle()
        val services = home.requireView().findViewById<RecyclerView>(R.id.servicesList)!!
        val boxes = texts(services)
        assertTrue(boxes.toString(), "Courier" in boxes)
        val grid = home.requireView().findViewById<RecyclerView>(R.id.superAppGrid)!!
        assertTrue(texts(grid).toString(), texts(grid).containsAll(listOf("Food", "Grocery")))
        // A guest is asked to log in first; back on the home, the Courier box opens the delivery service's first page.
        home.findNavController().popBackStack()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        rowWith(services, "Courier")!!.performClick()
        settle()
        assertEquals(R.id.selectAddressesFragment, home.findNavController().currentDestination?.id)
        // Back on the home (past the guest's login again), the services block's see-all opens the super-app navigation sheet with the block's boxes.
        repeat(2) { home.findNavController().popBackStack(); settle() }
        home.requireView().findViewById<View>(R.id.servicesSeeAll)!!.performClick()
        settle()
        val sheet = home.parentFragmentManager.fragments.filterIsInstance<SuperAppNavigationDialog>().single()
        assertTrue("Courier" in texts(sheet.requireView()))
        // A top navigation item opens its target, the category, with its position (the top navigation's flag on).
        val items = home.requireView().findViewById<ViewGroup>(R.id.topNavigation)!!.allViews.filterIsInstance<TextView>().toList()
        items.first { it.text == "Grocery" }.performClick()
        val top = shadowOf(shell).nextStartedActivity
        assertEquals(MerchantCategoryActivity::class.java.name, top.component?.className)
        assertEquals(3 to items.indexOfFirst { it.text == "Grocery" }, top.getIntExtra("category_id", 0) to top.getIntExtra("top_nav_position", -1))
        // Back on the home, the grid's Grocery box (its second) opens the category tab's grocery page at that position.
        home.findNavController().popBackStack()
        settle()
        val boxesGrid = home.requireView().findViewById<RecyclerView>(R.id.superAppGrid)!!
        texts(boxesGrid)
        rowWith(boxesGrid, "Grocery")!!.performClick()
        settle()
        assertEquals(R.id.categoryTab, shell.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId)
        val grocery = shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<GroceryFragment>().single()
        assertTrue(grocery.isResumed)
        assertEquals(2, grocery.position)
    }

    /** A signed-in customer with an order on its way sees it above the feed (its merchant and status), is greeted by the
     * name the server keeps and sees the merchant of the latest order from the history. */
    @Test
    fun anOngoingOrderShowsOnTheHome() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val orderId = customerWithAnOrder(app, "55512363")
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java).setup().get()
        shown(shell.findViewById(R.id.homeRecyclerView)!!)
        val home = shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HomepageFragmentV1>().single()
        val ongoing = home.requireView().findViewById<View>(R.id.ongoingOrder)!!
        assertTrue(ongoing.isVisible)
        assertTrue(texts(ongoing).toString(), "Burger Yard" in texts(ongoing))
        assertEquals("Hello, Layla", home.requireView().findViewById<TextView>(R.id.helloText)!!.text.toString())
        assertEquals("Last order: Burger Yard", home.requireView().findViewById<TextView>(R.id.lastOrderText)!!.text.toString())
        // The row opens the order's tracking, the last-order line the recent orders, the wallet balance the wallet.
        val nav = home.findNavController()
        listOf(R.id.status_content_layout to R.id.orderTrackingFragment, R.id.lastOrderText to R.id.seldeTorListFragment,
            R.id.walletBalanceText to R.id.walletFragment).forEach { (view, page) ->
            home.requireView().findViewById<View>(view)!!.performClick()
            settle()
            assertEquals(page, nav.currentDestination?.id)
            if (page == R.id.orderTrackingFragment) assertEquals(orderId, nav.currentBackStackEntry!!.arguments!!.getInt("orderId"))
            nav.popBackStack()
            settle()
        }
    }

    /** A start with an order id (an order's push, forwarded by MainActivity) opens that order's tracking from the home. */
    @Test
    fun aStartWithAnOrderIdOpensItsTracking() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val orderId = customerWithAnOrder(app, "55512364")
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("order_id", orderId)).setup().get()
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settle()
        val tracking = shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<OrderTrackingFragment>().single()
        assertEquals(orderId, tracking.requireArguments().getInt("orderId"))
    }

    /** A start from the app's own link (the manifest's filter, as the system starts it) opens its screen; back shows the home's feed. */
    @Test
    fun aStartFromALinkOpensItsScreenAndBackReturnsToTheHome() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        app.userStore.languageSelected = true
        app.userStore.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("albevo://terms")).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(ForefrontActivity::class.java.name, target.name)
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java, link.setClassName(target.packageName, target.name)).setup().get()
        settle()
        shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ProfileWebViewHostFragment>().single()
        shell.onBackPressedDispatcher.onBackPressed()
        val feed = shown(shell.findViewById(R.id.homeRecyclerView)!!)
        assertTrue(feed.toString(), feed.containsAll(listOf("Burger Yard", "Slice Corner", "Green Bowl")))
    }

    /** The home's cart panel shows the cart (Fries added on its merchant's page) and opens it. */
    @Test
    fun theCartPanelOpensTheCart() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        app.userStore.languageSelected = true
        val shell = friesAtBurgerYardThenTheHome(app)
        val cartButton = shell.findViewById<ViewGroup>(R.id.cartPanel)!!.getChildAt(1) as TextView
        assertEquals("1  Burger Yard  9 QAR", cartButton.text.toString())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the button's one-second click guard
        cartButton.performClick()
        assertEquals(CartActivity::class.java.name, shadowOf(shell).nextStartedActivity.component!!.className)
    }

    /** With the fee-panel flag on, the home's cart panel shows the cart's fee row (Fries, 9 QAR, at Burger Yard); a tap opens the fee info. */
    @Test
    fun theCartPanelsFeeRowOpensTheFeeInfo() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        app.userStore.languageSelected = true
        app.userStore.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town")
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("android_valvabex_delivery_fee_panel" to "{\"is_enabled\":true,\"min_version_code\":0}"))
        val refresh = GlobalScope.async(Dispatchers.IO) { app.featureManager.refresh() }
        while (!refresh.isCompleted) settle()
        try {
            val shell = friesAtBurgerYardThenTheHome(app)
            val fee = shell.findViewById<ViewGroup>(R.id.cartPanel)!!.getChildAt(0) as TextView
            assertTrue(fee.text.toString(), fee.isShown && "Free delivery if you add 71 QAR more" in fee.text.toString())
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // taps within a second of the clock's start are dropped
            fee.performClick()
            settle()
            val home = shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<HomepageFragmentV1>().single()
            assertEquals(R.id.deliveryFeeInfoBottomSheet, home.findNavController().currentDestination?.id)
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("android_valvabex_delivery_fee_panel" to "{\"is_enabled\":false,\"min_version_code\":0}"))
        }
    }

    /**
     * The fast filters' bar: a chip ("Under 30 min", which no food merchant meets) narrows the feed and, tapped off, brings
     * all back; its filter button opens the all-filters sheet; "Free delivery" applied there narrows the feed.
     */
    @Test
    fun aFastFilterChipAndTheFiltersSheetNarrowTheFeed() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        app.userStore.languageSelected = true
        app.userStore.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town")
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java).setup().get()
        val list = shell.findViewById<RecyclerView>(R.id.homeRecyclerView)!!
        assertTrue("Slice Corner" in shown(list))
        val home = shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HomepageFragmentV1>().single()
        val bar = home.requireView().findViewById<View>(R.id.fastFiltersCategory)!!
        val food = listOf("Burger Yard", "Slice Corner", "Green Bowl")
        composeClick(layOut(bar), "Under 30 min")
        val quick = shown(list)
        assertTrue(quick.toString(), food.none { it in quick })
        composeClick(layOut(bar), "Under 30 min")
        val all = shown(list)
        assertTrue(all.toString(), all.containsAll(food))
        composeClick(layOut(bar), null)
        settle()
        val sheet = home.parentFragmentManager.fragments.filterIsInstance<FiltersFragmentV2>().single()
        val sheetRoot = sheet.requireDialog().window!!.decorView
        listOf("Free delivery", "Done").forEach { composeClick(layOut(sheetRoot), it); settle() }
        val feed = shown(list)
        assertTrue(feed.toString(), "Burger Yard" in feed)
        assertFalse(feed.toString(), "Slice Corner" in feed)
    }

    /** Fries (9 QAR) added on Burger Yard's page, then the home opened. */
    private fun friesAtBurgerYardThenTheHome(app: AlbevoApplication): ForefrontActivity {
        val store = Robolectric.buildActivity(MerchantPageActivity::class.java,
            MerchantPageActivity.newMerchantIntent(app, 101, com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.DEEPLINK)).setup().get()
        settle()
        val cards = store.findViewById<ViewGroup>(R.id.recommendedList)!!
        (0 until cards.childCount).map { cards.getChildAt(it) }.single { it.findViewById<TextView>(R.id.product_name)?.text == "Fries" }
            .findViewById<View>(R.id.initial_plus_button_container)!!.performClick()
        return Robolectric.buildActivity(ForefrontActivity::class.java).setup().get().also { settle() }
    }

    private fun layOut(view: View): View = view.apply {
        rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        rootView.layout(0, 0, 1080, 5000)
        settle()
    }

    /** Clicks the nearest clickable Compose node inside [view] holding [text] (null: the first clickable one). */
    private fun composeClick(view: View, text: String?) {
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        var n: SemanticsNode? = view.allViews.filterIsInstance<ViewRootForTest>().toList().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { if (text == null) SemanticsActions.OnClick in it.config else it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
        while (SemanticsActions.OnClick !in n!!.config) n = n.parent
        n.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** A signed-in customer named Layla with a saved address, chosen as the delivery address, and a placed order; its id. */
    private fun customerWithAnOrder(app: AlbevoApplication, phone: String): Int {
        app.userStore.languageSelected = true
        signIn(app, phone)
        val st = LocalApi.current!!.state
        val order = synchronized(st) {
            val c = st.customerByPhone(st.phoneKey("+974", phone))!!
            c.name = "Layla"
            st.addressesOf(c).add(localapi.Address(st.newId()).also { it.address = "Old Town"; it.lat = 25.27; it.lng = 51.52 })
            val cart = st.cartOf("c${c.id}")
            Carts.setQuantity(st, cart, 1, 2)
            Orders.place(st, c, cart, "cash")
        }
        app.userStore.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town")
        return order.id
    }

    /** The texts of the Compose views inside [view]. */
    private fun composeTexts(view: View): List<String> {
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        return view.allViews.filterIsInstance<ViewRootForTest>().toList()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> {
            if (view is RecyclerView) {
                view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                view.layout(0, 0, 1080, 1920)
            }
            (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        }
        else -> emptyList()
    }

    /** The list row (a RecyclerView child) holding the text. */
    private fun rowWith(view: View, text: String): View? {
        if (view is RecyclerView) return (0 until view.childCount).map { view.getChildAt(it) }.firstOrNull { text in texts(it) }
        if (view is ViewGroup) return (0 until view.childCount).firstNotNullOfOrNull { rowWith(view.getChildAt(it), text) }
        return null
    }

    /** Signs in as the login screens do (code request, the code from the server's SMS outbox). */
    private fun signIn(app: AlbevoApplication, phone: String) {
        val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        val login = LoginUseCase(deps.cartUseCase4, LoginRepositoryImpl(ApiModule.provideRegistrationApi(deps.retrofitProvider),
            ProfileResultMapper(ProfileInfoMapper()), deps.store, deps.analytics), deps.featureToggles)
        val form = LoginForm(countryCode = "+974", countryId = "1", phone = phone)
        runBlocking {
            assertTrue(login.signUpWithForm(form).success == true)
            login.getPhoneVerify(EnterCodeForm.fromLoginForm(form).apply { code = LocalApi.current!!.lastOtp(phone)!! })
        }
    }

    /** The feed's rows once the local API has answered (it answers on a background thread). */
    private fun shown(list: RecyclerView): List<String> {
        settle()
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
    }

    private fun settle() = repeat(60) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }
}
