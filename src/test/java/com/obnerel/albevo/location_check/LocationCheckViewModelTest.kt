/*
 * Tests the location-check view model with a real UserStore and real use cases over the plain
 * Application. Every collaborator interface is a JDK dynamic proxy made by recorder, and each
 * proxy appends the called method's name to the shared calls list, which the tests then search.
 * The cartAvailable and refreshed fields decide what the cart proxies return. The main dispatcher
 * is swapped for an unconfined one, so work the view model launches runs during the call that
 * starts it.
 */
package com.obnerel.albevo.location_check

import app.address.data.AddressRepository
import app.cart.PostCartData
import com.albevo.featuretoggle.FeatureManager
import com.calleria.store.UserStore
import com.google.gson.Gson
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.location_check.domain.usecase.LocationCheckUseCase
import domain.usecase.DeliveryLocationUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import location.LocationRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The location check every merchant screen runs: a confirmed address is passed to the cart, and
 * re-posting the cart after a location change reports a cart the server did not create as an
 * error message (empty when the server sent none), but only when there is a cart to post.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
// The view model alone, with its collaborators given here: the plain Application, without the app's start.
@Config(application = android.app.Application::class)
class LocationCheckViewModelTest {
    /**
     * Shared by all proxies of one test; JUnit makes a new instance per test, so each test starts
     * with an empty list.
     */
    private val calls = mutableListOf<String>()
    /**
     * The proxy lambdas read this field when a method is called, not when it is built, so a test
     * may set it any time before the call that needs it.
     */
    private var cartAvailable = true
    private var refreshed: PostCartData? = null

    /**
     * The handler records the name, adding "(true)" or "(false)" only when the first argument is a
     * Boolean: setLocationConfirmed(true) becomes "setLocationConfirmed(true)". Other arguments
     * are dropped. A null answer for a method that returns a primitive makes the proxy throw, so
     * such methods need a non-null answer.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> recorder(type: Class<T>, answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            calls += method.name + (args?.firstOrNull()?.takeIf { it is Boolean }?.let { "($it)" } ?: "")
            answer(method.name, args)
        } as T

    private fun viewModel(): LocationCheckViewModel {
        val context = RuntimeEnvironment.getApplication()
        val store = UserStore(context, Gson())
        val locations = recorder(LocationRepository::class.java)
        val cartUseCase = recorder(CartUseCase::class.java) { name, _ ->
            if (name == "isCartAvailable") cartAvailable else null
        }
        val cartRepository = recorder(CartRepository::class.java) { name, _ ->
            if (name == "refreshCart") refreshed else null
        }
        return LocationCheckViewModel(
            DeliveryLocationUseCase(recorder(AddressRepository::class.java), store, locations, context),
            LocationCheckUseCase(store, locations, cartUseCase),
            store,
            recorder(FeatureManager::class.java),
            cartUseCase,
            cartRepository,
        )
    }

    /**
     * With an unconfined Main, coroutines launched on the main dispatcher start at once on the
     * test thread, so assertions made right after a call see its effects.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun confirmedAddressIsPassedToTheCart() {
        viewModel().proceedLocationConfirmation(true)

        assertTrue(calls.toString(), "setLocationConfirmed(true)" in calls)
    }

    @Test
    fun cartTheServerDidNotCreateBecomesAnErrorMessage() = runTest {
        refreshed = PostCartData(isCartCreatedSuccessfully = false, message = null, cartId = null)
        val viewModel = viewModel()

        viewModel.postCart()

        // Takes the first event the view model emits and suspends until one arrives.
        val event = viewModel.events.first()
        assertTrue(event is LocationCheckEvent.ErrorMessage)
        assertEquals("", (event as LocationCheckEvent.ErrorMessage).message)
    }

    @Test
    fun withoutACartNothingIsPosted() {
        // Set before postCart, so isCartAvailable answers false and the test can check that
        // refreshCart was never reached.
        cartAvailable = false
        viewModel().postCart()

        assertTrue(calls.toString(), "isCartAvailable" in calls && "refreshCart" !in calls)
    }
}
