/*
 * Supplies device positions and delivery addresses from a fused location client and a user store.
 * Live lookups ask for a high-accuracy current fix, then the client's last location, and in one
 * variant end at a fixed fallback. Stored lookups read the user store and use that fallback when
 * either coordinate is zero. The address methods first get a live position, then pick a candidate
 * or create an address there under the zone name, and save the result as the delivery address.
 */
package location

import android.annotation.SuppressLint
import android.location.Location
import com.calleria.store.Address
import com.calleria.store.UserStore
import com.calleria.utils.toLatLng
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.OnTokenCanceledListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import unnamed.CityBounds

class LocationRepositoryImpl(
        private val locationProvider: FusedLocationProviderClient,
        private val userStore: UserStore
) : LocationRepository {

    /**
     * Created on first use and shared by every current-location request of this instance.
     */
    private val cancellationToken: CancellationToken by lazy { LocationCancellationToken(this) }
    /**
     * Built once, so its time is the moment of first access, not the time of each later return.
     */
    private val fallbackLocation: Location by lazy {
        Location("Fallback").apply {
            latitude = 25.286412951345294
            longitude = 51.53292128553462
            time = System.currentTimeMillis()
        }
    }

    override fun getStoredLocation(): Location {
        val location = userStore.getLocation()
        // One zero coordinate is enough, so a stored (0.0, 51.5) returns the fallback.
        return if (location.latitude == 0.0 || location.longitude == 0.0) {
            fallbackLocation;
        } else {
            location;
        }
    }

    override suspend fun getNearestAddress(zoneName: String, addresses: List<Address>): Address {
        // The live position is fetched before matching, even when a stored address is then found.
        val location = getLastKnownLocation()

        // Matches on the text of the stored delivery address, not on distance; with no stored
        // delivery address, the text compared is null.
        val address =
                addresses
                        .find { address -> address.address == userStore.deliveryAddress?.address }
                        ?: Address.factory.createWithAddress(location.toLatLng(), zoneName)

        userStore.deliveryAddress = address
        return address
    }

    override suspend fun getNearestLocation(zoneName: String, addresses: List<Address>): Address {
        val location = getLastKnownLocation()

        // Takes the first candidate within 100 metres in list order, not the closest: with one at
        // 80 m listed before one at 20 m, the 80 m one wins.
        val address =
                addresses.find { address ->
                    Location("")
                            .apply {
                                latitude = address.location.latitude
                                longitude = address.location.longitude
                            }
                            .distanceTo(location) <= 100.0f
                }
                        ?: Address.factory.createWithAddress(location.toLatLng(), zoneName)

        userStore.deliveryAddress = address
        return address
    }

    /**
     * Yields null on any exception, or when both the current and last locations are null; unlike
     * getLastKnownLocation, it applies no city bounds check.
     */
    @SuppressLint("MissingPermission")
    override suspend fun getLocationFromGps(): Location? =
            withContext(Dispatchers.IO) {
                try {
                    // Try to get current location first with high accuracy
                    locationProvider
                            .getCurrentLocation(
                                    Priority.PRIORITY_HIGH_ACCURACY,
                                    cancellationToken
                            )
                            .await()
                            ?: locationProvider.lastLocation.await()
                } catch (e: Exception) {
                    null
                }
            }

    @SuppressLint("MissingPermission")
    override suspend fun getLastKnownLocation(): Location =
            withContext(Dispatchers.IO) {
                // A fix is kept only if it lies inside CityBounds. A current fix outside the
                // bounds falls through to the last location, and if that is also outside or null,
                // the fallback is returned.
                fun Location.inCityBounds() =
                        CityBounds.getBounds().contains(this.toLatLng().run { LatLng(latitude, longitude) })
                // A null fix moves on to the last known location, then to the fallback.
                try {
                    // Try to get current location first with high accuracy; a missing location ends in the fallback
                    locationProvider
                            .getCurrentLocation(
                                    Priority.PRIORITY_HIGH_ACCURACY,
                                    cancellationToken
                            )
                            .await()
                            .takeIf { location -> location?.inCityBounds() == true }
                            ?: locationProvider.lastLocation.await()
                                    .takeIf { location -> location?.inCityBounds() == true }
                            ?: fallbackLocation
                } catch (e: Exception) {
                    // Any exception from either request, such as a missing permission, ends in the
                    // fallback rather than propagating.
                    fallbackLocation
                }
            }

    /**
     * Applies the same zero-coordinate check as getStoredLocation.
     */
    override suspend fun getCachedLocation(): Location {
        val location = userStore.getLocation()
        return if (location.latitude == 0.0 || location.longitude == 0.0) {
            fallbackLocation
        } else {
            location
        }
    }

    private class LocationCancellationToken(private val impl: LocationRepositoryImpl) :
            CancellationToken() {
        override fun onCanceledRequested(listener: OnTokenCanceledListener) = impl.cancellationToken

        /**
         * Always false, so requests made with this token are never cancelled through it.
         */
        override fun isCancellationRequested(): Boolean {
            return false
        }
    }

    companion object
}
