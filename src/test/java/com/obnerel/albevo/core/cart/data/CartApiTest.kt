/*
 * Runs CartApi calls through Retrofit and Gson against a LocalApiServer that each test instance
 * starts and that @After closes. The test saves a cart line, reads the cart back and asks for an
 * estimation, in that order. Every call sends the same device id and coordinates, so all three
 * calls work on one server-side cart.
 */
package com.obnerel.albevo.core.cart.data

import app.cart.dto.CartBody
import app.cart.dto.CartEstimationBody
import app.cart.dto.CartItemDto
import app.cart.factory.CartPromoMapper
import catalog.MenuData2
import com.google.gson.Gson
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import kotlinx.coroutines.runBlocking
import localapi.LocalApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The single cart's calls (CartApi) against the local API server: a cart line posted for this device
 * is kept, read back, and totalled by the estimation.
 */
class CartApiTest {

    private val server = LocalApiServer().start()
    private val api = Retrofit.Builder().baseUrl(server.baseUrl + "/")
        .addConverterFactory(GsonConverterFactory.create()).build().create(CartApi::class.java)

    @After
    fun stop() = server.close()

    @Test
    fun aSavedCartIsReadBackAndTotalled() = runBlocking {
        // two Classic Burgers (product 1 of merchant 101, 28.0 each)
        val burger = Gson().fromJson("""{"id": 1}""", MenuData2::class.java)
        // Only the product id comes from the JSON; the server is expected to fill in the merchant
        // and price from that id.
        val body = CartBody(listOf(CartItemDto(item = burger, quantity = 2)), emptyList(), null, DeliveryType.DELIVERY.value, null)

        val saved = api.saveCart(body, DEVICE, LAT, LNG)
        assertEquals(true, saved.success)
        // The merchant id is not in the request, so 101 must come from the saved product.
        assertEquals(101, CartPromoMapper().map(saved).merchantId)

        val read = api.getCart(DEVICE, LAT, LNG)
        assertEquals(listOf(2), read.cart?.map { it.quantity })
        // Reading the cart back with the same device gives the same cart id as the save.
        assertEquals(saved.cartId, read.cartId)

        val estimation = api.estimateCart(CartEstimationBody(101, DeliveryType.DELIVERY.type, null, false, null), DEVICE, LAT, LNG)
        // Two burgers at 28.0 each give 2 × 28.0 = 56.0. The grand total may add charges, so it is
        // only checked to be at least the subtotal.
        assertEquals(56.0, estimation.subtotal!!, 0.001)
        assertTrue(estimation.grandTotal!! >= 56.0)
    }

    private companion object {
        const val DEVICE = "cart-test-device"
        const val LAT = "25.28"
        const val LNG = "51.52"
    }
}
