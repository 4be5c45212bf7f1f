package com.albevo.feature_merchants_map.presentation

import androidx.test.core.app.ApplicationProvider
import com.albevo.feature_merchants_map.di.EvviNoDependencies
import com.calleria.albevo.AlbevoApplication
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

/**
 * Job 7, the merchants map, on the app's own wiring: the map's repository as the screen's component gets it
 * (EvviNoDependencies.sharedUseCase from the Application's dependency map: Koin's shared module, its Ktor client
 * pointed at the local API). The map screens (EvviNoFragment, its view model and Compose screen, the list and the
 * Dagger component that injects them) are still pending, so the test makes the calls they make: the branches in the
 * visible area around the chosen point, then the "see all" list of those branches and a food court's merchants.
 */
@RunWith(RobolectricTestRunner::class)
class EvviNoJobTest {

    private val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
    private val map = ((app.dependencies as Map<*, *>)[EvviNoDependencies::class.java] as EvviNoDependencies).sharedUseCase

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
}
