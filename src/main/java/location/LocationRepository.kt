/*
 * Declares how callers get a device position, live or from storage, and how they choose or create
 * a delivery address from a zone name and candidate addresses.
 */
package location

import android.location.Location
import com.calleria.store.Address

interface LocationRepository {

    suspend fun getLastKnownLocation(): Location
    fun getStoredLocation(): Location
    suspend fun getLocationFromGps(): Location?
    suspend fun getNearestAddress(zoneName: String, addresses: List<com.calleria.store.Address>): com.calleria.store.Address
    suspend fun getNearestLocation(zoneName: String, addresses: List<com.calleria.store.Address>): com.calleria.store.Address
    suspend fun getCachedLocation(): Location
}
