/*
 * Checks SelectAddressesViewModel on its own, with every use case and the analytics sender built
 * as java.lang.reflect.Proxy fakes that answer by method name. The snoosend fake returns a fixed
 * config and two tariffs, Bike (1) and Car (2), and counts tariff requests; the estimation fake
 * records one argument per call and answers with a single successful result. Each test builds a
 * fresh view model, feeds it addresses, then reads its state and the two recording fields.
 * Dispatchers.Main is swapped for an unconfined dispatcher, so launched work finishes before each
 * call returns and assertions can follow at once.
 */
package com.calleria.feature_delivery.presentation.selectAddresses

import address.DeliveryAddressManager
import address2.ApiResult
import androidx.lifecycle.SavedStateHandle
import app.state3.TariffsState
import com.albevo.analytics.AnalyticsSender
import com.calleria.feature_delivery.domain.entity.AddressType
import com.calleria.feature_delivery.domain.entity.LocationDeliveryAddress
import com.calleria.feature_delivery.presentation.model.DeliveryLocation
import com.calleria.feature_delivery.presentation.model.LocationSource
import com.calleria.store.UserStore
import com.google.gson.Gson
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FlowWrapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetEstimationAndPriceUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendUseCase
import app.time2.TimeFormatter
import contentcapture.ContentCaptureSource
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import ordering.DeliveryInformation
import ordering.InitialInfo
import ordering.TariffDescription
import ordering.TariffInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The address selection rules: tariffs are asked for only once both addresses are known, the
 * estimation follows the selected tariff, and only a screen with both addresses, a tariff and its
 * estimation lets the user go on to the details.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
// The view model alone, with its collaborators given here: the plain Application, without the app's start.
@Config(application = android.app.Application::class)
class SelectAddressesViewModelTest {
    /**
     * The third argument of each estimation call, in call order; the tests compare it with the
     * tariff ids they expect to be estimated.
     */
    private val estimatedTariffs = mutableListOf<Any?>()
    /**
     * Counts getDeliveryEstimate calls, which is how the snoosend fake is asked for the tariff
     * list.
     */
    private var tariffRequests = 0

    /**
     * Every call on the proxy goes to answer with the method's name and its arguments, which are
     * null for a method without parameters. The default answer is null, and a proxy throws if it
     * returns null for a method with a primitive return type, so only methods with object results
     * may be left unanswered.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>, answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args -> answer(method.name, args) } as T

    /**
     * Fills the id, the lowercased title and the title, and leaves the other fields blank;
     * tariff(2, "Car") gives 2, "car", "Car".
     */
    private fun tariff(id: Int, title: String) =
        TariffDescription(id, title.lowercase(), title, "", "", "", "", "", "")

    /**
     * A real UserStore on the Robolectric application. One ContentCaptureSource is shared by the
     * address manager and the list builder.
     */
    private fun viewModel(): SelectAddressesViewModel {
        val store = UserStore(RuntimeEnvironment.getApplication(), Gson())
        val source = ContentCaptureSource()
        // Only the config and estimate calls get answers; any other method returns null.
        val snoosend = fake(SnoosendUseCase::class.java) { name, _ ->
            when (name) {
                "getSnoosendConfig" -> InitialInfo(emptyList(), 0.0)
                "getDeliveryEstimate" -> {
                    tariffRequests++
                    TariffInfo(listOf(tariff(1, "Bike"), tariff(2, "Car")), emptyList())
                }
                else -> null
            }
        }
        // Records the tariff argument before answering, so the list shows every estimate the view
        // model asked for, repeats included.
        val estimation = fake(SnoosendGetEstimationAndPriceUseCase::class.java) { _, args ->
            estimatedTariffs += args?.get(2)
            // The flow emits one Success and completes, so each estimate ends after a single
            // result.
            FlowWrapper(
                flowOf<ApiResult>(
                    ApiResult.Success(
                        DeliveryInformation(
                            20.0, 15.0, true, null, "2026-01-01T10:00:00.000", "2026-01-01T10:40:00",
                            7, emptyList(), null, null, null, null
                        )
                    )
                )
            )
        }
        // The fakes go in at the constructor's parameter positions: the estimation use case comes
        // before the snoosend one.
        return SelectAddressesViewModel(
            SavedStateHandle(),
            fake(AnalyticsSender::class.java),
            store,
            source,
            DeliveryAddressManager(source),
            AddressListBuilder(store, source, TimeFormatter(store)),
            estimation,
            snoosend,
        )
    }

    /**
     * Both kinds share coordinates and the MAP source, and only the name differs, so the spec's
     * address fields show which address ended up where.
     */
    private fun address(type: AddressType, name: String) =
        LocationDeliveryAddress(type, LocationSource.MAP, DeliveryLocation(name, 25.28, 51.52, LocationSource.MAP))

    /**
     * Lets viewModelScope work that targets Main run inline during each call.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Puts Main back so the override does not reach other test classes.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun bothAddressesBringTariffsAndTheFirstTariffsEstimation() {
        val viewModel = viewModel()

        // With one address known, no tariffs are requested and the screen cannot go on.
        viewModel.updateAddress(address(AddressType.PICKUP, "Shop"))
        assertEquals(0, tariffRequests)
        assertFalse(viewModel.canProceed())

        // The second address triggers the tariff request; the unconfined dispatcher means its
        // result and the follow-up estimate are already stored when this returns.
        viewModel.updateAddress(address(AddressType.DROPOFF, "Home"))

        val tariffs = viewModel.tariffsState.value as TariffsState.TariffsSuccess
        // The first tariff of the server's list comes selected.
        assertEquals(listOf(true, false), tariffs.tariffs.map { it.isSelected })
        // Exactly one estimate so far, for the selected tariff 1.
        assertEquals(listOf<Any?>(1), estimatedTariffs)
        assertTrue(viewModel.canProceed())
        // Non-null only once both addresses, a tariff and its estimate are in place.
        val spec = viewModel.getDeliveryDetailSpec()!!
        assertEquals("Shop", spec.pickupAddress.address)
        assertEquals("Home", spec.dropOffAddress.address)
        assertEquals(1, spec.tariffId)
    }

    @Test
    fun choosingAnotherTariffEstimatesItAndSwappingKeepsTheChoice() {
        val viewModel = viewModel()
        viewModel.updateAddress(address(AddressType.PICKUP, "Shop"))
        viewModel.updateAddress(address(AddressType.DROPOFF, "Home"))
        val car = (viewModel.tariffsState.value as TariffsState.TariffsSuccess).tariffs[1]

        // Selecting Car estimates tariff 2, and swapping estimates again for the kept tariff,
        // which gives 1, 2, 2 in total.
        viewModel.selectTariff(car)
        viewModel.swapAddresses()

        assertEquals(listOf<Any?>(1, 2, 2), estimatedTariffs)
        val spec = viewModel.getDeliveryDetailSpec()!!
        // After the swap the former drop-off is the pick-up.
        assertEquals("Home", spec.pickupAddress.address)
        assertEquals(2, spec.tariffId)
    }
}
