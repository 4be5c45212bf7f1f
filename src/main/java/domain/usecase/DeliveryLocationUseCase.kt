package domain.usecase

import app.address.data.AddressRepository
import android.content.Context
import android.location.Location
import com.calleria.store.Address
import com.calleria.store.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import location.LocationRepository
import resources.R

/**
 * Use case for managing delivery location.
 * 
 * Handles:
 * - Detecting nearest saved address based on current GPS location
 * - Using the current GPS location as the delivery location
 */
class DeliveryLocationUseCase(
    private val repository: AddressRepository,
    private val userStore: UserStore,
    private val locationRepository: LocationRepository,
    private val context: Context
) {
    
    /**
     * Finds the nearest saved address within 100 meters of current GPS location.
     * Also sets this address as the delivery address in UserStore.
     * 
     * @return Nearest saved address, or null if none found within 100m
     */
    suspend fun findNearestAddress(): Address? = withContext(Dispatchers.Default) {
        
        // Without a GPS fix the search stops with null and the delivery address is left unchanged.
        val currentLocation = locationRepository.getLocationFromGps()
            ?: return@withContext null
        
        val savedAddresses = repository.getAddresses()        
        // Takes the first saved address within range in list order, not the closest one, so with
        // several addresses inside 100 m the repository's ordering decides.
        val nearestAddress = savedAddresses.firstOrNull { address ->
            val savedLocation = Location("").apply {
                latitude = address.location.latitude
                longitude = address.location.longitude
            }
            val distance = savedLocation.distanceTo(currentLocation)
            // distanceTo returns meters, so 100f means a 100 m radius, boundary included.
            distance <= 100f
        }
        
        // The stored delivery address changes only on a match; with no match it keeps its previous
        // value.
        if (nearestAddress != null) {
            userStore.deliveryAddress = nearestAddress
        }
        
        nearestAddress
    }
    
    /**
     * Gets all saved addresses from the repository.
     * 
     * @return List of saved addresses
     */
    suspend fun getSavedAddresses(): List<Address> {
        return repository.getAddresses()
    }
    
    /**
     * Sets GPS location as the delivery location.
     * 
     * Creates an address with GPS coordinates and sets it as the delivery address.
     */
    suspend fun useGpsLocationAsDeliveryLocation() {
        withContext(Dispatchers.Default) {
            // No GPS fix means the method returns silently and the current delivery address stays
            // as it was.
            val location = locationRepository.getLocationFromGps()
                ?: return@withContext
            
            // The address carries only raw coordinates and the localized GPS label as its
            // description.
            val gpsAddress = Address.factory.createWithAddress(
                location = com.calleria.utils.model.LatitudeLongitude(
                    latitude = location.latitude,
                    longitude = location.longitude
                ),
                address = context.getString(R.string.gps_location)
            )

            userStore.deliveryAddress = gpsAddress
        }
    }
}
