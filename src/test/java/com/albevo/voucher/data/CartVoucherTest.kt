/*
 * These tests exercise the voucher calls over real HTTP against a local API server that each test
 * instance starts for itself. Retrofit with Gson builds the VoucherApi, and the repository and use
 * case sit on top of it. Each test seeds the device's cart straight into the server state before
 * calling the use case.
 */
package com.albevo.voucher.data

import android.location.Location
import androidx.test.core.app.ApplicationProvider
import com.albevo.voucher.domain.entity.PromoApplicationStatus
import com.albevo.voucher.domain.entity.VoucherApplyException
import com.albevo.voucher.domain.entity.VoucherFlow
import com.calleria.DeviceIdentifier
import com.calleria.MockHeaderPrefs
import com.calleria.store.Address
import kotlinx.coroutines.runBlocking
import localapi.CartItem
import localapi.LocalApiServer
import location.LocationRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.AppPreferences
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import voucher2.CartSummaryFetcher
import voucher2.VoucherFlowUseCase

/**
 * The cart's voucher path (VoucherFlowUseCase -> VoucherRepositoryImpl -> VoucherApi) against the local
 * API server: applying a code to the device's cart, the server's refusal turned into VoucherApplyException,
 * and removal answering the summary left. Until AlbevoApplication is in the build the plain framework
 * Application runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CartVoucherTest {

    /**
     * JUnit creates a new instance for every test, so each test gets a fresh server, which the
     * After method closes.
     */
    private val server = LocalApiServer().start()
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * The tests seed the cart under "d" followed by this device's id, the key they expect the
     * server to reach from the calls' device id.
     */
    private val device = DeviceIdentifier(context, AppPreferences(context), MockHeaderPrefs(context))
    /**
     * Retrofit rejects a base URL that does not end in a slash, hence the appended "/".
     */
    private val api = Retrofit.Builder().baseUrl(server.baseUrl + "/")
        .addConverterFactory(GsonConverterFactory.create()).build().create(VoucherApi::class.java)
    /**
     * Here supplies a fixed location, so the calls do not depend on the device's location
     * services.
     */
    private val repository = VoucherRepositoryImpl(api, device, Here, VoucherMapper())
    private val useCase = VoucherFlowUseCase(repository)

    @After
    fun stop() = server.close()

    @Test
    fun aVoucherIsAppliedToTheCartAndRemovedAgain() = runBlocking {
        // two burgers of merchant 101 (56.0) are over BURGER5's minimum order of 25
        server.state.cartOf("d" + device.getDeviceId()).apply { merchantId = 101; items += CartItem(1, 2) }

        val added = useCase.addVoucher(VoucherFlow.CART, "BURGER5")
        assertTrue(added.isSuccessful)
        assertEquals(PromoApplicationStatus.Applied, added.applicationStatus)

        // Fetching the cart summary here reports the voucher that was just added as applied, with
        // its code.
        val removed = CartSummaryFetcher(repository).fetchCartSummary()
        assertTrue(removed.isApplied)
        assertEquals("BURGER5", removed.voucher?.code)

        // The summary for the cart flow, given the code, answers a summary that is not applied,
        // whose code is the "No voucher is applied" text.
        val again = useCase.fetchSummaryForFlow(VoucherFlow.CART, "BURGER5")
        assertFalse(again.isApplied)
        assertEquals("No voucher is applied", again.code)
    }

    @Test
    fun aRefusedCodeComesBackAsTheServersMessage() = runBlocking {
        // A single unit of product 3 makes the 9.0 cart named in the failure message.
        server.state.cartOf("d" + device.getDeviceId()).apply { merchantId = 101; items += CartItem(3, 1) }
        try {
            useCase.addVoucher(VoucherFlow.CART, "BURGER5")
            fail("a cart of 9.0 is under the voucher's minimum order")
        } catch (e: VoucherApplyException) {
            // A refusal from the server surfaces as VoucherApplyException with code OTHER, and its
            // message is the server's text unchanged.
            assertEquals(VoucherApplyException.ErrorCode.OTHER, e.code)
            assertEquals("Voucher BURGER5 needs a minimum order of 25.00", e.errorMessage)
        }
    }

    /** The device position the calls send as headers (the server's cart rules do not read it). */
    private object Here : LocationRepository {
        private val point = Location("test").apply { latitude = 25.28; longitude = 51.52 }
        override suspend fun getLastKnownLocation() = point
        override fun getStoredLocation() = point
        override suspend fun getLocationFromGps(): Location? = point
        /**
         * Both nearest-address lookups return the first address, so they throw on an empty list.
         */
        override suspend fun getNearestAddress(zoneName: String, addresses: List<Address>) = addresses.first()
        override suspend fun getNearestLocation(zoneName: String, addresses: List<Address>) = addresses.first()
        override suspend fun getCachedLocation() = point
    }
}
