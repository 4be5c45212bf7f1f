/*
 * Fetches the user's addresses on the IO dispatcher, notes in the user store whether none exist,
 * and pairs each mapped address with an Android Location built from its coordinates.
 */
package com.calleria.forefront.homepage.data

import android.location.Location
import app.address.data.AddressRepository
import app.mapper.address.AddressMapper
import com.calleria.store.Address
import com.calleria.store.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeliveryLocationRepositoryImpl(
    private val api: HomepageService,
    private val addressMapper: AddressMapper,
    private val userStore: UserStore
) : AddressRepository {

    override suspend fun getAddresses(): List<Address> {
        return withContext(Dispatchers.IO) {
            val response = api.getAddress()
            // A null data field counts as no addresses, so the store flag is set true.
            val addresses = response.data ?: emptyList()
            // Remember whether the user has any saved addresses
            userStore.savedAddressListIsEmpty = addresses.isEmpty()
            addresses
        }.map { addressMapper.toAddressV1(it) }.map {
            val location = Location("")
            location.latitude = it.latitude.toDouble()
            location.longitude = it.longitude.toDouble()

            addressMapper.toAddressWithLocation(it, location)
        }
    }
}
