package com.albevo.feature_merchants_map.presentation

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.test.core.app.ApplicationProvider
import app.address.usecase.AddressUseCase
import com.albevo.feature_merchants_map.presentation.list.MerchantsListAction
import com.albevo.feature_merchants_map.presentation.list.MerchantsListFragment
import com.albevo.feature_merchants_map.presentation.address.EvviNoAddressSelectionFragment
import com.albevo.feature_merchants_map.presentation.list.MerchantsListLauncher
import com.albevo.feature_merchants_map.presentation.list.MerchantsListStateProvider
import com.albevo.feature_merchants_map.presentation.list.MerchantsListViewModel
import com.albevo.feature_merchants_map.presentation.list.MerchantsListViewModelCreator
import com.albevo.feature_merchants_map.presentation.list.MerchantsListViewModelFactory
import com.albevo.feature_merchants_map.presentation.list.MerchantsListWithProduct
import com.calleria.ui.ResourceHolder
import com.calleria.utils.model.LatitudeLongitude
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.albevo.feature_merchants_map.di.EvviNoDependencies
import app.analytics.di.DefaultMerchantPageEventSender
import app.injection.ShopFacade
import com.albevo.feature_merchants_map.presentation.map.MapBottomState
import com.albevo.feature_merchants_map.presentation.map.MerchantsType
import com.calleria.core.merchant.ui.filter.FilterTagItems
import com.calleria.ui.components.FastFilterStatuses
import merchants.map.mapping.EvviNoFilterMapper
import merchants.map.mapping.MerchantPlacesMapper
import sensor.RotationVectorSensor
import com.calleria.albevo.AlbevoApplication
import com.calleria.albevo.R
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.BoundingBox
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.Coordinates
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendMessageException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.EvviNoFilters
import foodcourt.model.FoodCourtMapRequest
import foodcourt.model.GardeVexRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.Manifest
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calleria.forefront.ForefrontActivity
import com.calleria.forefront.homepage.presentation.HomepageFragmentDirections
import com.calleria.forefront.homepage.presentation.HomepageFragmentV1
import com.calleria.store.Address
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The merchants map, on the app's own wiring: the map's repository as the screen's component gets it
 * (EvviNoDependencies.sharedUseCase from the Application's dependency map: Koin's shared module, its Ktor client
 * pointed at the local API): the branches in the visible area around the chosen point, then the "see all" list of
 * those branches and a food court's merchants; the map's and the list's view models; and the map screen itself
 * (EvviNoFragment from the home graph, its map a stand-in that reports the area around the shown location).
 */
@RunWith(RobolectricTestRunner::class)
class EvviNoJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
    private val deps = (app.dependencies as Map<*, *>)[EvviNoDependencies::class.java] as EvviNoDependencies
    private val map = deps.sharedUseCase

    // The chosen point (Central Square) and a map area of about 2 km around it.
    private val point = Coordinates(25.280, 51.525)
    private val area = BoundingBox(Coordinates(25.300, 51.505), Coordinates(25.260, 51.545))

    @Test
    fun theMerchantsAroundTheChosenPointAreListedAndAFoodCourtShowsItsMerchants() = runBlocking {
        val nearby = map.fetchMerchantsNearby(area, EvviNoFilters(), point)
        val names = nearby.places.map { it.merchantName }
        println("nearby: $names; food courts: ${nearby.foodCourts.map { it.name }}")
        // Nearest first; Green Bowl (25.33, 51.51) lies outside the area.
        assertEquals("Fresh Mart", names.first())
        assertTrue(names.toString(), names.size > 3 && "Burger Yard" in names && "Slice Corner" in names && "Green Bowl" !in names)
        val court = nearby.foodCourts.single()
        assertEquals("Market Hall" to 2, court.name to court.radius)
        // Where the map's camera and outlines go: the nearest branches and the court's outline, as latitude/longitude.
        assertEquals(nearby.places.take(3).map { it.location }, nearby.topNearestPoints)
        assertEquals(Coordinates(25.284, 51.523), court.polygon.first().first())

        // Takeaway only: the merchants that hand orders over at their door.
        val takeaway = map.fetchMerchantsNearby(area, EvviNoFilters(orderType = EvviNoFilters.OrderType.TAKEAWAY), point)
        assertEquals(listOf("Burger Yard", "Care Pharmacy"), takeaway.places.map { it.merchantName })

        // "See all": the rows of the shown branches, with their menus' first products.
        val rows = map.fetchCategories(GardeVexRequest(nearby.places.mapNotNull { it.badgeText }, 10, 0, point)).items
        assertEquals(names, rows.map { it.merchantInfo.name })
        assertTrue(rows.first { it.merchantInfo.name == "Burger Yard" }.products.isNotEmpty())

        val courtRows = map.fetchMerchantDetails(FoodCourtMapRequest(court.id, 10, 0, EvviNoFilters(), point)).items
        assertEquals(listOf("Burger Yard", "Slice Corner"), courtRows.map { it.merchantInfo.name })

        // A food court the server does not know: its message comes back.
        try {
            map.fetchMerchantDetails(FoodCourtMapRequest("fc-404", 10, 0, EvviNoFilters(), point))
            fail("an unknown food court was answered")
        } catch (e: BackendMessageException) {
            assertEquals("Food court not found", e.message)
        }
    }

    /**
     * The map's own view model, made by its creator from the component's dependencies (as DaggerEvviNoComponent does),
     * opened as the all-services map box opens it (the Food
     * category): the permission answer and the camera's area load the takeaway branches, a tapped marker loads its merchant
     * for the bottom sheet, which opens the merchant page for takeaway.
     */
    @Test
    fun theMapShowsTheFoodBranchesInItsAreaAndATappedMarkerOpensItsMerchant() {
        val model = with(deps) {
            EvviNoViewModelCreator.create(
                { cartOrderUseCase }, { sharedUseCase }, { MerchantPlacesMapper() }, { locationProvider2 }, { merchantUseCase2 },
                { ShopFacade(deliveryAnalytics) }, { merchantCartProvider }, { EvviNoFilterMapper() }, { store }, { featureToggles },
                { analytics }, { DefaultMerchantPageEventSender(analytics) }, { RotationVectorSensor(app) }, { addToCartUseCase },
            )
        }.get(SavedStateHandle(mapOf(
            "CATEGORY_ID" to 62, "FAST_FILTERS" to FastFilterStatuses(), "SOURCE_TYPE" to "services_block_all_services",
            "USE_DRIVE_THRU" to false, "TAGS" to FilterTagItems(emptyList()),
        )))
        val events = mutableListOf<EvviNoEvent>()
        val scope = MainScope().also { it.launch { model.eventsFlow.collect { e -> events += e } } }

        model.onPermissionProcessed(false)
        model.moveCamera(area, LatitudeLongitude(point.latitude, point.longitude))
        waitUntil { model.mapBottomActualState.value is MapBottomState.Idle }
        waitUntil { model.actualMerchantsFlow.value.isNotEmpty() } // posted apart from the bottom state
        val shown = model.actualMerchantsFlow.value
        // The map asks for takeaway: of the food places in the area only Burger Yard hands orders over at its door.
        assertEquals(listOf("Burger Yard"), shown.map { it.merchantName })
        assertEquals(MapBottomState.Idle(1, MerchantsType.FOOD, false), model.mapBottomActualState.value)

        val burgers = shown.single { it.merchantName == "Burger Yard" }
        model.render(burgers)
        waitUntil { model.mapBottomActualState.value is MapBottomState.MerchantSelected.Loaded }
        val sheet = model.mapBottomActualState.value as MapBottomState.MerchantSelected.Loaded
        assertEquals(burgers.id, sheet.merchant.id)
        assertTrue(sheet.menu.isNotEmpty())
        assertTrue(model.actualMerchantsFlow.value.single { it.id == burgers.id }.isSelected)

        model.openMerchant(sheet.merchant)
        waitUntil { events.any { it is EvviNoEvent.NavigateToMerchant } }
        val open = events.filterIsInstance<EvviNoEvent.NavigateToMerchant>().single()
        assertEquals(burgers.id to DeliveryType.TAKEAWAY, open.merchant.id to open.deliveryType)

        // Back closes the merchant's sheet and the map shows the area's count again.
        model.onBackPressed()
        waitUntil { model.mapBottomActualState.value is MapBottomState.Idle }
        scope.cancel()
    }

    /**
     * The map's "see all" list: its view model made by its own creator from the component's dependencies (as
     * DaggerEvviNoComponent does), its pages collected as
     * the Compose list collects them.
     */
    @Test
    fun theSeeAllListShowsTheShownMerchantsWithProductsAndAnUnknownFoodCourtShowsTheLoadError() {
        val nearby = runBlocking { map.fetchMerchantsNearby(area, EvviNoFilters(), point) }
        val shown = ListScreen(MerchantsListLauncher.Type.MerchantsList(nearby.places.mapNotNull { it.badgeText }, ResourceHolder.Str("Nearby")))
        val rows = shown.rows()
        assertEquals(nearby.places.map { it.merchantName }, rows.map { it.merchant.name })
        assertTrue(rows.first { it.merchant.name == "Burger Yard" }.products.isNotEmpty())

        val court = nearby.foodCourts.single()
        val courtRows = ListScreen(MerchantsListLauncher.Type.FoodCourt(court.id, court.name, 2, EvviNoFilters())).rows()
        assertEquals(listOf("Burger Yard", "Slice Corner"), courtRows.map { it.merchant.name })

        // A food court the server does not know: no rows, the list's load error is shown.
        val unknown = ListScreen(MerchantsListLauncher.Type.FoodCourt("fc-404", "Nowhere", 0, EvviNoFilters()))
        val messages = mutableListOf<MerchantsListAction>()
        unknown.scope.launch { unknown.model.eventFlow.collect { messages += it } }
        waitUntil { messages.isNotEmpty() }
        assertEquals(0, unknown.differ.itemCount)
        assertEquals("Could not load the places. Please try again", (messages.single() as MerchantsListAction.ShowMessage).message.resolve(app).toString())
        unknown.scope.cancel()
    }

    /**
     * The map screen itself, opened by the home graph's map action (the category page's "show on map" row and the
     * all-services map box open it the same way): with the location allowed and the delivery address in Central Square,
     * the map reports its area, the takeaway food branches there load, the bottom sheet counts them and the address
     * row shows the delivery address.
     */
    @Test
    fun theMapScreenCountsTheTakeawayBranchesAroundTheDeliveryAddress() {
        app.userStore.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(point.latitude, point.longitude), "Central Square")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java).setup().get()
        settle()
        val home = shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HomepageFragmentV1>().single()
        home.findNavController().navigate(HomepageFragmentDirections.toEvviNo(62, FastFilterStatuses(), "services_block_all_services"))
        settle()
        val screen = shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<EvviNoFragment>().single()
        val model = ViewModelProvider(screen)[EvviNoViewModel::class.java]
        waitUntil { model.mapBottomActualState.value is MapBottomState.Idle }
        settle()
        assertEquals(listOf("Burger Yard"), model.actualMerchantsFlow.value.map { it.merchantName })
        assertTrue(shows("Food places: 1"))
        assertTrue(shows("Central Square"))

        // The address row's choice (the row takes taps only with the map improvements on, so the test takes the
        // screen's action): the delivery-address sheet opens over the map, injected by the map's component.
        model.onSearchClicked()
        settle()
        val fragments = { shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments } }
        waitUntil { fragments().any { it is EvviNoAddressSelectionFragment } }
        val addresses = fragments().filterIsInstance<EvviNoAddressSelectionFragment>().single().requireView()
        assertEquals(listOf("Where should we deliver?", "Your saved addresses"),
            listOf(R.id.titleText, R.id.countText).map { addresses.findViewById<TextView>(it)!!.text.toString() })
        screen.findNavController().popBackStack()
        settle()

        // The sheet's "see all" (its button shows only with the drive-thru improvements on, so the test takes the
        // screen's action): the list of the shown branches opens over the map with their products.
        model.onRetry()
        settle()
        waitUntil { shell.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is MerchantsListFragment } }
        settle()
        assertTrue(shows("Burger Yard"))
    }

    private fun settle() {
        repeat(40) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(30) }
        compose.waitForIdle()
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** The list's view model built as the component builds it, its pages shown by a differ on the main thread. */
    private inner class ListScreen(type: MerchantsListLauncher.Type) {
        private val creator = with(deps) {
            MerchantsListViewModelCreator.create(
                { store }, { featureToggles }, { cartOrderUseCase }, { cartPanelUseCase2 }, { cartController },
                { cartCheckoutUseCase }, { merchantCartProvider }, { AddressUseCase(locationProvider) }, { cartQueryUseCase },
                { sharedUseCase }, MerchantsListStateProvider.create(), { analytics },
            )
        }
        private val launcher = MerchantsListLauncher(LatitudeLongitude(point.latitude, point.longitude), DeliveryType.TAKEAWAY, type)
        val model: MerchantsListViewModel =
            MerchantsListViewModelFactory.create(creator).get().create(SavedStateHandle(mapOf("params_launcher" to launcher)))
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<MerchantsListWithProduct>() {
            override fun areItemsTheSame(a: MerchantsListWithProduct, b: MerchantsListWithProduct) = a.merchant.id == b.merchant.id
            override fun areContentsTheSame(a: MerchantsListWithProduct, b: MerchantsListWithProduct) = a == b
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.Main)
        val scope = MainScope().also { it.launch { model.pagingDataFlow.collectLatest { data -> differ.submitData(data) } } }

        fun rows(): List<MerchantsListWithProduct> {
            waitUntil { differ.itemCount > 0 }
            return differ.snapshot().items.also { scope.cancel() }
        }
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
