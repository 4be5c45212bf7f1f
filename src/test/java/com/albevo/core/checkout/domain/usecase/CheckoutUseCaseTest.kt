/*
 * Runs CheckoutUseCase under Robolectric with a real UserStore for the delivery address, the
 * shadow LocationManager for the location switch and the inner Gps repository, whose fix is the
 * mutable gps field read on each call. setUp gives every test a granted fine-location permission,
 * the switch on, an address and a fix. The second test then takes away one input at a time.
 */
package com.albevo.core.checkout.domain.usecase

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.calleria.store.Address
import com.calleria.store.UserStore
import com.calleria.utils.model.LatitudeLongitude
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import location.LocationRepository
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import validation.AsyncStringCheck

/**
 * The checkout's "far from the delivery address" check: true only when the device's GPS fix lies
 * farther than the given distance from the saved delivery address, with location switched on. Until
 * AlbevoApplication is in the build the plain framework Application runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CheckoutUseCaseTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val store = UserStore(context, Gson())
    private var gps: Location? = null
    /**
     * The string check throws if called, so every case here must decide without it.
     */
    private val useCase = CheckoutUseCase(context, store, object : AsyncStringCheck {
        override suspend fun check(value: String) = error("not used")
    }, Gps())

    @Before
    fun setUp() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        // The saved address sits at 25.2800, 51.5200, the point the fix is measured against.
        store.deliveryAddress = Address(1, 1, "Home", "Corniche", LatitudeLongitude(25.2800, 51.5200),
            null, null, null, null, null, null, null)
        // about 1.1 km north of the address
        gps = Location("gps").apply { latitude = 25.2900; longitude = 51.5200 }
    }

    @Test
    fun onlyAFixFartherThanTheDistanceCounts() = runBlocking {
        // A fix 0.01 degree of latitude farther north is roughly 1.1 km away. That is more than
        // 500 m, giving true, and less than 2000 m, giving false.
        assertTrue(useCase.checkSelectedAndCurrentLocation(500))
        assertFalse(useCase.checkSelectedAndCurrentLocation(2000))
    }

    @Test
    fun withoutAnAddressAFixOrLocationSwitchedOnThereIsNothingToCompare() = runBlocking {
        gps = null
        assertFalse(useCase.checkSelectedAndCurrentLocation(500))

        gps = Location("gps").apply { latitude = 25.2900; longitude = 51.5200 }
        // The fix is restored before the switch is turned off, so only the switch differs from the
        // true case.
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(false)
        assertFalse(useCase.checkSelectedAndCurrentLocation(500))

        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        // With the switch back on and the fix present, only the missing address remains.
        store.deliveryAddress = null
        assertFalse(useCase.checkSelectedAndCurrentLocation(500))
    }

    /**
     * An inner class, so getLocationFromGps sees the test's current gps. The other members return
     * a placeholder Location or the first address, and first throws on an empty list.
     */
    private inner class Gps : LocationRepository {
        private val unused get() = Location("unused")
        override suspend fun getLastKnownLocation() = unused
        override fun getStoredLocation() = unused
        override suspend fun getLocationFromGps(): Location? = gps
        override suspend fun getNearestAddress(zoneName: String, addresses: List<Address>) = addresses.first()
        override suspend fun getNearestLocation(zoneName: String, addresses: List<Address>) = addresses.first()
        override suspend fun getCachedLocation() = unused
    }
}
