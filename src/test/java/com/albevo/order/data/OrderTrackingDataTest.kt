/*
 * Drives the order repository end to end against an in-process local API server. JUnit builds a
 * new instance per test method, so each test gets its own server, signed-in customer and Retrofit
 * OrderApiService, whose OkHttp client adds that customer's token to every request.
 * OrdersRepositoryImpl is wired with real mappers, a fixed-location LocationRepository and a test
 * feature manager, so each assertion covers request, JSON conversion and mapping together. Orders
 * are placed and cancelled directly on the server state, and advanceMinutes moves the server's
 * clock to push their statuses along before the repository reads them. The last two tests call the
 * mappers on their own.
 */
package com.albevo.order.data

import android.location.Location
import androidx.test.core.app.ApplicationProvider
import app.mapper3.BillingInformationMapper
import app.mapper3.MerchantInfoMapper
import app.mapper3.OrderDetailMapper
import app.mapper3.OrderListMapper
import app.mapper3.OrderLogMapper
import app.mapper3.OrderMapperHelpers
import app.mapper3.OrderProductMapper
import app.mapper3.OrderStatusInfoMapper
import app.mapper3.OrderStatusMapper
import app.mapper3.OrderSummaryMapper
import app.mapper3.OrderSummaryMapper2
import app.mapper3.PaymentResponseMapper
import app.mapper3.ProductStatusMapper
import app.mapper3.SnoosendOrderDetailMapper
import app.order.dto.SnoosendInfoDto
import app.order.dto.SnoosendOrderDto
import app.request.OrderDetailRequestBody
import app.vertical.VerticalMapper
import com.calleria.DeviceIdentifier
import com.calleria.MockHeaderPrefs
import com.calleria.domain.entity.OrderStatus
import com.calleria.store.Address
import com.calleria.store.UserStore
import com.albevo.order.data.entity.OrderListType
import com.google.gson.Gson
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.DateTimeFormat
import deeplink.TestFeatureManager
import kotlinx.coroutines.runBlocking
import localapi.CartItem
import localapi.LocalApiServer
import localapi.Orders
import location.LocationRepository
import okhttp3.OkHttpClient
import order.OrderItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.AppPreferences
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.time.LocalDateTime

/**
 * Order tracking's data (OrdersRepositoryImpl -> OrderApiService, api/v5/orders/open and
 * api/v5/orders/{id}/live) against the local API server: an order in progress is listed with the status
 * the server's clock has reached, its live status says the same, and a delivered order leaves the list.
 * The order history list (api/v3/order_list) and an order's details (api/v3/order_detail) go the same way.
 * The token header is what the app's client adds for a signed-in user. Until AlbevoApplication is in the
 * build the plain framework Application runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderTrackingDataTest {

    /**
     * Closed by stop after every test, so one test's orders and clock never carry into the next.
     */
    private val server = LocalApiServer().start()
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * The returned pair gives the customer in first (its id names the cart, and it is passed to
     * the Orders calls) and the session token in second.
     */
    private val session = server.state.signIn(server.state.phoneKey("974", "55501234"))
    /**
     * Adds the token header to every call, so the server answers as the signed-in customer.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor { it.proceed(it.request().newBuilder().header("token", session.second).build()) }.build()
    /**
     * Retrofit rejects a base URL that does not end in '/', hence the appended slash.
     */
    private val api = Retrofit.Builder().baseUrl(server.baseUrl + "/").client(client)
        .addConverterFactory(GsonConverterFactory.create()).build().create(OrderApiService::class.java)
    /**
     * One detail mapper instance is handed to both the list mapper and the repository, and the
     * third test also calls it directly.
     */
    private val detailMapper = OrderDetailMapper(
        OrderStatusInfoMapper(), BillingInformationMapper(), MerchantInfoMapper(VerticalMapper()), OrderLogMapper(),
        OrderSummaryMapper(), OrderProductMapper(), DateTimeFormat()
    )
    /**
     * Here supplies one fixed location for every location lookup the repository makes.
     */
    private val repository = OrdersRepositoryImpl(
        api, UserStore(context, Gson()), Here, OrderListMapper(detailMapper, SnoosendOrderDetailMapper(DateTimeFormat())),
        detailMapper, OrderMapperHelpers(), OrderSummaryMapper2(), OrderStatusMapper(),
        DeviceIdentifier(context, AppPreferences(context), MockHeaderPrefs(context)), PaymentResponseMapper(ProductStatusMapper()),
        TestFeatureManager()
    )

    @After
    fun stop() = server.close()

    @Test
    fun anOrderInProgressIsTrackedUntilItIsDelivered() = runBlocking {
        // The cart key is 'c' plus the customer id; the cart is set to merchant 101, pickup and
        // one unit of product 1 before the order is placed from it.
        val cart = server.state.cartOf("c${session.first.id}").apply { merchantId = 101; pickup = true; items += CartItem(1, 1) }
        val order = Orders.place(server.state, session.first, cart, "cash")
        // The open list follows the server's clock, not wall time: ten minutes in, the order is
        // expected to be in the preparing status.
        server.state.advanceMinutes(10)

        // single() also fails the test unless exactly one open order is listed.
        val ongoing = repository.getOrderSummaries().single()
        assertEquals(order.id, ongoing.id)
        assertEquals("Burger Yard", ongoing.branchName)
        assertEquals(OrderStatus.PREPARING_ORDER, ongoing.orderTrackingStatus.orderStatus)

        val live = repository.getLiveOrder(order.id)
        assertEquals(OrderStatus.PREPARING_ORDER, live.status)
        assertTrue(live.isSelfPickup)
        assertEquals("Being prepared", live.orderStatusName)

        // Another thirty minutes (forty in all) takes the order to delivered; it leaves the open
        // list, but its live status can still be fetched.
        server.state.advanceMinutes(30)
        assertTrue(repository.getOrderSummaries().isEmpty())
        assertEquals(OrderStatus.DELIVERED, repository.getLiveOrder(order.id).status)
    }

    @Test
    fun theOrderHistoryListsCancelledOrdersFirstAndAnOrdersDetailsMap() = runBlocking {
        // Each call fills the same customer's cart for merchant 101 with pickup and one product
        // line, then places it for cash.
        fun place(productId: Int, quantity: Int) = Orders.place(server.state, session.first,
            server.state.cartOf("c${session.first.id}").apply { merchantId = 101; pickup = true; items += CartItem(productId, quantity) }, "cash")
        val delivered = place(1, 2)
        // Sixty minutes lets the first order reach delivered before the second one is placed and
        // cancelled.
        server.state.advanceMinutes(60)
        val cancelled = place(3, 1).also { Orders.cancel(server.state, session.first, it.id, "changed my mind") }

        val history = repository.getOrderList(1, OrderListType.HISTORY)

        // The cast assumes every history item is a DetailOrderItem; any other item type fails with
        // a ClassCastException. The expected list puts the cancelled order ahead of the delivered
        // one.
        assertEquals(listOf(cancelled.id, delivered.id), history.items.map { (it as OrderItem.DetailOrderItem).orderDetail.id })
        assertTrue(history.items.first().isOrderCancelled())
        val detail = repository.getOrderDetail(delivered.id)
        assertEquals(OrderStatus.DELIVERED, detail.status)
        assertEquals("Burger Yard", detail.merchant.name)
        assertTrue(detail.isSelfPickup)
        assertEquals(order.GeoPoint(25.285, 51.520), detail.merchant.locationModel)
    }

    @Test
    fun twoOrdersOfOneStatusKeepTheirOwnStatusTexts() = runBlocking {
        val placed = Orders.place(server.state, session.first,
            server.state.cartOf("c${session.first.id}").apply { merchantId = 101; pickup = true; items += CartItem(1, 1) }, "cash")
        // Fetches the raw DTO once, so the mapper can be fed two copies that differ only in
        // statusText.
        val dto = api.fetchOrderDetail(OrderDetailRequestBody(placed.id)).orderData

        val first = detailMapper.toOrderDetail(dto.copy(statusText = "Being prepared"))
        // The second mapping runs after the first result is kept. The assertion checks that
        // mapping a second DTO did not change the first result's statusText.
        detailMapper.toOrderDetail(dto.copy(statusText = "Almost ready"))

        assertEquals("Being prepared", first.statusText)
    }

    @Test
    fun aDeliveredCourierOrderWithoutACancelTimeMaps() {
        // Hand-built courier order whose cancel-time field is null. The test expects deliveredAt
        // to be parsed from the second timestamp string and cancelledAt to stay null.
        val info = SnoosendInfoDto(SnoosendInfoDto.MerchantInfoDto(7, "Courier", "https://img/courier.png"), null)
        val order = SnoosendOrderDto(5, "h5", SnoosendOrderDto.AddressDto("Old Town"), SnoosendOrderDto.AddressDto("West Bay"),
            "Keys", "2026-01-01 10:00:00", "2026-01-01 11:00:00", null, "2026-01-01 10:15:00", "2026-01-01 10:50:00",
            7, 20.0, 18.0, true)

        val detail = SnoosendOrderDetailMapper(DateTimeFormat()).toSnoosendOrderDetail(order, info)

        assertEquals(LocalDateTime.of(2026, 1, 1, 11, 0), detail.deliveredAt)
        assertNull(detail.cancelledAt)
    }

    /** The device position the calls send as headers. */
    private object Here : LocationRepository {
        /**
         * A single Location is built once and returned by every getter. The two nearest-address
         * methods return the list's first entry and throw NoSuchElementException on an empty list.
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
