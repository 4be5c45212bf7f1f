/*
 * Serves AddressRepository by reading the cached location, requesting addresses for those
 * coordinates and mapping each entry with AddressMapper.
 */
package data

import app.address.data.AddressRepository
import app.mapper.address.AddressMapper
import com.calleria.store.Address
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import location.LocationRepository

class LocationRepositoryImpl(
    private val api: AddressApi,
    private val locationRepository: LocationRepository,
    private val addressMapper: AddressMapper
) : AddressRepository {

    /**
     * Only the request runs on the IO dispatcher; mapping runs after withContext returns. A null
     * data list gives an empty result.
     */
    override suspend fun getAddresses(): List<Address> =
        withContext(Dispatchers.IO) {
            val location = locationRepository.getCachedLocation()
            api.getAddressList(
                latitude = location.latitude.toString(),
                longitude = location.longitude.toString()
            ).data ?: emptyList()
        }.map(addressMapper::toAddress)
}
