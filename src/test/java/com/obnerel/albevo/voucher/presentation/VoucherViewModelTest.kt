/*
 * Runs a voucher submission through the real view model, use case, repository and Retrofit client
 * against a local HTTP server, all inside Robolectric. The test seeds a server cart named after
 * this device's id and submits a code. It then runs the main looper until the model's message
 * state fails, and checks the failure text and the one analytics event that Recording captured.
 * JUnit builds a new instance for each test, so every test starts its own server, and stop closes
 * it.
 */
package com.obnerel.albevo.voucher.presentation

import android.location.Location
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.state4.UiState
import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.UserProperty
import com.albevo.voucher.data.VoucherApi
import com.albevo.voucher.data.VoucherMapper
import com.albevo.voucher.data.VoucherRepositoryImpl
import com.calleria.DeviceIdentifier
import com.calleria.MockHeaderPrefs
import com.calleria.store.Address
import com.obnerel.albevo.voucher.contract.CartVoucherScreenSpec
import localapi.CartItem
import localapi.LocalApiServer
import location.LocationRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppPreferences
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import voucher2.VoucherFlowUseCase

/**
 * The voucher screen's view model, built by its provider over the app's voucher path against the local
 * API server: a code typed for a cart under the voucher's minimum is refused, the server's reason is
 * shown and reported as a promotion error. Until AlbevoApplication is in the build the plain framework
 * Application runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VoucherViewModelTest {

    /**
     * The server starts as soon as the instance is built, so its base URL is ready for the
     * Retrofit client two fields below.
     */
    private val server = LocalApiServer().start()
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * The same DeviceIdentifier goes to the repository and names the seeded cart, so the server
     * finds the cart for the requests the model sends.
     */
    private val device = DeviceIdentifier(context, AppPreferences(context), MockHeaderPrefs(context))
    /**
     * The trailing "/" is needed because Retrofit rejects a base URL that does not end in a slash.
     */
    private val api = Retrofit.Builder().baseUrl(server.baseUrl + "/")
        .addConverterFactory(GsonConverterFactory.create()).build().create(VoucherApi::class.java)
    /**
     * The repository gets Here as its location source, so any location it asks for is the same
     * fixed point.
     */
    private val useCase = VoucherFlowUseCase(VoucherRepositoryImpl(api, device, Here, VoucherMapper()))
    /**
     * The view model fills this list through Recording, and the assertions read it afterwards.
     */
    private val events = mutableListOf<AnalyticsEvent>()

    @After
    fun stop() = server.close()

    @Test
    fun aRefusedCodeShowsTheServersReasonAndIsReported() {
        // The cart has one item, and the refusal text asserted below names a minimum of 25.00 that
        // this cart does not reach.
        server.state.cartOf("d" + device.getDeviceId()).apply { merchantId = 101; items += CartItem(3, 1) }
        val spec = CartVoucherScreenSpec(count = 1, cartId = "7", promoCode = null)
        val model = VoucherViewModelProvider({ useCase }, { Recording(events) })
            .createViewModel(SavedStateHandle(mapOf("voucher_spec" to spec)))

        // The result comes back asynchronously, after network and main-thread work, so the loop
        // below waits for it.
        model.submitCode("BURGER5")
        // Each pass runs the queued main-looper tasks and sleeps so the server threads can
        // progress. After 10 seconds a state that is still not Failure makes the cast below throw.
        val deadline = System.currentTimeMillis() + 10_000
        while (model.messageState.value !is UiState.Failure && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val reason = "Voucher BURGER5 needs a minimum order of 25.00"
        assertEquals(reason, (model.messageState.value as UiState.Failure).message)
        // single fails if there are zero or several promotion_error_occurred events, so a
        // duplicate report also breaks the test.
        val error = events.single { it.eventName == "promotion_error_occurred" }
        assertEquals("BURGER5", error.params["promo_code"])
        assertEquals(reason, error.params["error_message"])
    }

    /**
     * Every lookup returns the same point, and both nearest-address methods take the first entry,
     * which throws NoSuchElementException on an empty list.
     */
    private object Here : LocationRepository {
        private val point = Location("test").apply { latitude = 25.28; longitude = 51.52 }
        override suspend fun getLastKnownLocation() = point
        override fun getStoredLocation() = point
        override suspend fun getLocationFromGps(): Location? = point
        override suspend fun getNearestAddress(zoneName: String, addresses: List<Address>) = addresses.first()
        override suspend fun getNearestLocation(zoneName: String, addresses: List<Address>) = addresses.first()
        override suspend fun getCachedLocation() = point
    }

    /** Keeps the events the view model sends. */
    private class Recording(private val events: MutableList<AnalyticsEvent>) : AnalyticsSender {
        /**
         * Both tracking calls append, so the event is counted whether the model sends it silently
         * or not.
         */
        override fun trackEvent(event: AnalyticsEvent) { events += event }
        override fun trackSilentEvent(event: AnalyticsEvent) { events += event }
        /**
         * None of the user-property and lifecycle calls matter here, so they do nothing.
         */
        override fun setUserProperty(property: UserProperty) = Unit
        override fun setUserId(userId: String) = Unit
        override fun setCustomerId(userId: String) = Unit
        override fun setEmail(email: String) = Unit
        override fun setPhoneNumber(phoneNumber: String) = Unit
        override fun setLanguage(language: String) = Unit
        override fun setGender(gender: String) = Unit
        override fun setNumericAttribute(value: Double) = Unit
        override fun setBirthday(birthday: String) = Unit
        override fun setFirstName(firstName: String) = Unit
        override fun setNationality(nationality: String) = Unit
        override fun reset() = Unit
        override fun logout() = Unit
        override fun logError(throwable: Throwable) = Unit
        override fun flush() = Unit
    }
}
