/*
 * Checks OrderHistoryRepositoryImpl end to end against a local API server started for each test. A
 * signed-in customer's token is added to every request, OrdersApi is built with Retrofit and Gson,
 * and the repository maps the replies with order.mapping2.OrderMapper. The test places three
 * orders through the server state, moving the server's clock between them, and cancels one. It
 * then reads history page 1 and expects the open order under orderTracking and the other two among
 * the history groups.
 */
package com.albevo.order_history.data.repository

import android.location.Location
import app.featureflags3.ProductBundlesState
import app.vertical.VerticalMapper
import com.calleria.domain.entity.OrderStatus
import com.calleria.store.Address
import deeplink.TestFeatureManager
import kotlinx.coroutines.runBlocking
import localapi.CartItem
import localapi.LocalApiServer
import localapi.Order
import localapi.Orders
import location.LocationRepository
import merchant.mapping.AdditionalDataMapper
import network.orders.OrdersApi
import okhttp3.OkHttpClient
import order.mapping2.OrderMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The order history job (OrderHistoryRepositoryImpl -> OrdersApi -> order.mapping2.OrderMapper) against the
 * local API server: the signed-in customer's order in progress comes under orderTracking, delivered and
 * cancelled ones under the history pages, with their lines and states. The token header is what the app's
 * client adds for a signed-in user. Until AlbevoApplication is in the build the plain framework Application runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderHistoryRepositoryTest {

    /**
     * Closed by stop after each test.
     */
    private val server = LocalApiServer().start()
    private val session = server.state.signIn(server.state.phoneKey("974", "55501234"))
    private val client = OkHttpClient.Builder()
        .addInterceptor { it.proceed(it.request().newBuilder().header("token", session.second).build()) }.build()
    private val api = Retrofit.Builder().baseUrl(server.baseUrl + "/").client(client)
        .addConverterFactory(GsonConverterFactory.create()).build().create(OrdersApi::class.java)
    /**
     * The feature manager is created with ProductBundlesState set to true.
     */
    private val repository = OrderHistoryRepositoryImpl(
        api, OrderMapper(VerticalMapper(), AdditionalDataMapper()), Here, TestFeatureManager(ProductBundlesState(true))
    )

    @After
    fun stop() = server.close()

    /**
     * Fills the customer's cart for merchant 101 (key 'c' plus the customer id) with pickup and
     * one product line, then places it for cash.
     */
    private fun place(productId: Int, quantity: Int): Order {
        val cart = server.state.cartOf("c${session.first.id}").apply { merchantId = 101; pickup = true; items += CartItem(productId, quantity) }
        return Orders.place(server.state, session.first, cart, "cash")
    }

    @Test
    fun ordersInProgressAndPastOnesComeBackMapped() = runBlocking {
        val delivered = place(1, 2)
        // The 60-minute jump lets the first order reach delivered. The open order is placed last,
        // after any clock change, so it is still expected to be NEW_ORDER.
        server.state.advanceMinutes(60)
        val cancelled = place(3, 1).also { Orders.cancel(server.state, session.first, it.id, "changed my mind") }
        val open = place(2, 1)

        val history = repository.getOrderHistory(1)

        assertTrue(history.success)
        // single() also asserts that exactly one order is under tracking.
        val tracked = history.orderTracking.single()
        assertEquals(open.id, tracked.id)
        assertTrue(tracked.isActive)
        assertEquals(OrderStatus.NEW_ORDER, tracked.status.orderStatus)
        assertEquals("Chicken Burger", tracked.orderLines.single().productName)

        // Flattening the history groups and keying them by id keeps the checks independent of how
        // orders are grouped or sorted.
        val past = history.history.historyItems.flatMap { it.orders }.associateBy { it.id }
        assertEquals(setOf(delivered.id, cancelled.id), past.keys)
        assertEquals(OrderStatus.DELIVERED, past.getValue(delivered.id).status.orderStatus)
        assertEquals(56.0, past.getValue(delivered.id).orderLines.single().totalPrice, 0.001)
        assertFalse(past.getValue(cancelled.id).isActive)
    }

    /** The device position the calls send as headers. */
    private object Here : LocationRepository {
        /**
         * One fixed Location for every getter; the nearest-address methods take the first list
         * entry and throw on an empty list.
         */
        private val point = Location("test").apply { latitude = 25.28; longitude = 51.52 }
        override suspend fun getLastKnownLocation() = point
        override fun getStoredLocation() = point
        override suspend fun getLocationFromGps(): Location? = point
        override suspend fun getNearestAddress(zoneName: String, addresses: List<Address>) = addresses.first()
        override suspend fun getNearestLocation(zoneName: String, addresses: List<Address>) = addresses.first()
        override suspend fun getCachedLocation() = point
    }
}
