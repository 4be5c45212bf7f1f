package com.calleria.feature_delivery.presentation.lastAddresses

import app.delivery.order.ResultState
import com.calleria.feature_delivery.domain.entity.AddressType
import com.calleria.feature_delivery.presentation.lastAddresses.adapter.LocationItem
import com.calleria.feature_delivery.presentation.model.LocationSource
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.entity.AddressTypeLabel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetLocationsUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import ordering.Locations
import ordering.UsedAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The delivery flow's "pick a used address" list: charity places first, then the user's saved
 * places and the last used ones, each of those two under its own header only when it has entries,
 * with no divider above the first row of a section. A failing fetch gives Failed, not a crash.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
// The view model alone, with its collaborators given here: the plain Application, without the app's start.
@Config(application = android.app.Application::class)
class SelectUsedAddressesViewModelTest {
    private var locations: Locations? = null
    private var requestedCountry = -1

    private val locationsUseCase = object : SnoosendGetLocationsUseCase {
        override suspend fun getLocations(country: Int): Locations {
            requestedCountry = country
            return locations ?: throw IllegalStateException("offline")
        }
    }
    // Only the locations use case is read on this path.
    private val snoosendUseCase = java.lang.reflect.Proxy.newProxyInstance(
        SnoosendUseCase::class.java.classLoader, arrayOf(SnoosendUseCase::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as SnoosendUseCase

    private fun address(label: AddressTypeLabel, name: String) =
        UsedAddress(label, name, "$name street", 25.3, 51.5, "1", name, null, null, "")

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun charityFirstThenOnlyNonEmptySectionsUnderTheirHeaders() {
        locations = Locations(
            charityLocations = listOf(address(AddressTypeLabel.CHARITY, "Charity")),
            myLocations = emptyList(),
            lastLocations = listOf(address(AddressTypeLabel.LAST, "A"), address(AddressTypeLabel.LAST, "B")),
        )
        val viewModel = SelectUsedAddressesViewModel(snoosendUseCase, locationsUseCase)

        viewModel.getLocations(AddressType.DROPOFF)

        assertEquals(AddressType.DROPOFF.order, requestedCountry)
        val items = (viewModel.locationsLiveData.value as ResultState.Success).data
        assertEquals(4, items.size)
        val charity = items[0] as LocationItem.LocationType
        assertEquals(LocationSource.CHARITY, charity.locationSource)
        assertEquals(LocationItem.HeaderLastLocation, items[1])
        val first = items[2] as LocationItem.LocationType
        val second = items[3] as LocationItem.LocationType
        assertEquals("A", first.usedAddress.name)
        assertEquals(listOf(false, true), listOf(first.isDividerVisible, second.isDividerVisible))
        assertEquals(LocationSource.LAST_LOCATIONS, second.locationSource)
    }

    @Test
    fun failedFetchIsReportedAsFailed() {
        val viewModel = SelectUsedAddressesViewModel(snoosendUseCase, locationsUseCase)

        viewModel.getLocations(AddressType.PICKUP)

        assertTrue(viewModel.locationsLiveData.value is ResultState.Failed)
    }
}
