/*
 * Runs address service calls on the IO dispatcher, maps the responses into app models, and keeps
 * the user store's delivery address and empty-list flag in step with each create, edit, delete or
 * list call. The AddressDetails overrides build a Location from the address's own coordinates. The
 * Address overloads send the cached device location instead. A successful delete reloads the saved
 * list, which can also reset the delivery address when no saved addresses remain.
 */
package com.calleria.locationAdd.data

import android.location.Location
import app.address.model.AddressDetails
import app.identity.IdBody
import app.mapper.address.AddressMapper
import com.calleria.store.Address
import com.calleria.store.UserStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import location.LocationRepository
import repository.OrderRepository2

class AddressRepositoryImpl(
    private val api: AddressService,
    private val addressMapper: AddressMapper,
    private val userStore: UserStore,
    private val locationRepository: LocationRepository
) : OrderRepository2 {

    /**
     * Returns true only when the response's success is exactly true, so a null or false success
     * gives false. On success, a stored delivery address with the deleted id is replaced by one
     * rebuilt from just its location and text.
     */
    override suspend fun deleteAddress(intParam: Int): Boolean {
        return withContext(Dispatchers.IO) {
            api.deleteAddress(IdBody(intParam)).also {
                if (it.success == true) {
                    userStore.deliveryAddress?.id?.equals(intParam)?.let { boolean ->
                        if (boolean) {
                            // The deleted address was the delivery address: rebuild it from its location and text
                            userStore.deliveryAddress?.let {
                                userStore.deliveryAddress = Address.factory.createWithAddress(it.location, it.address)
                            }
                        }
                    }
                    // The returned list is discarded. This call only matters for how it updates
                    // the store's empty flag and delivery address.
                    getSavedAddresses()
                }
            }
        }.success == true
    }

    /**
     * Gives null when the response or its data is null. Otherwise the payload is mapped into
     * AddressDetails.
     */
    override suspend fun getAddressById(intParam: Int): AddressDetails? {
        return withContext(Dispatchers.IO) {
            api.getAddressById(intParam)?.data?.let {
                addressMapper.toAddressV1(it)
            }
        }
    }

    override suspend fun addAddress(param: AddressDetails): AddressDetails? {
        return withContext(Dispatchers.IO) {

            // This Location carries only coordinates for the mapper, so its provider name is left
            // empty.
            val location = Location("").apply {
                latitude = param.latitude.toDouble()
                longitude = param.longitude.toDouble()
            }

            api.createAddress(addressMapper.toAddressDto(param, location))?.data?.let { add ->
                addressMapper.toAddressV1(add).also {
                    // The created address becomes the delivery address. The empty flag is cleared
                    // because at least one saved address now exists.
                    userStore.deliveryAddress = addressMapper.toAddressWithLocation(it, location)
                    userStore.savedAddressListIsEmpty = false
                }
            }
        }
    }

    override suspend fun editAddress(param: AddressDetails): AddressDetails? {
        return withContext(Dispatchers.IO) {
            // An address without an id fails before any request is sent. The exception propagates
            // out of withContext to the caller.
            val addressId = param.id ?: throw Exception("address id can't be null")
            val location = Location("").apply {
                latitude = param.latitude.toDouble()
                longitude = param.longitude.toDouble()
            }
            api.updateAddress(addressId, addressMapper.toAddressDto(param, location))?.data?.let { add ->
                addressMapper.toAddressV1(add).also {
                    userStore.deliveryAddress = addressMapper.toAddressWithLocation(it, location)
                }
            }
        }
    }

    /**
     * Unlike the AddressDetails override, this sends the cached device coordinates rather than
     * coordinates taken from the address. The store updates run after withContext returns, on the
     * caller's dispatcher.
     */
    suspend fun addAddress(add: Address): Address? {
        return withContext(Dispatchers.IO) {
            val location = locationRepository.getCachedLocation()
            api.addAddress(location.latitude.toString(), location.longitude.toString(), addressMapper.toAddressBody(add))
        }?.addressData?.let { addressMapper.toAddress(it) }
            ?.also {
                userStore.deliveryAddress = it
                userStore.savedAddressListIsEmpty = false
            }

    }

    suspend fun editAddress(add: Address): Address? {
        return withContext(Dispatchers.IO) {
            val location = locationRepository.getCachedLocation()
            api.updateAddressLocation(
                id = add.id ?: throw Exception("address id can't be null"),
                latitude = location.latitude.toString(),
                longitude = location.longitude.toString(),
                address = addressMapper.toAddressBody(add)
            ).apply {
                // A non-null response with success false throws with the server message. A null
                // response falls through and yields null.
                if (this != null && success == false) {
                    throw Exception(message)
                }
            }
        }?.addressData?.let { addressMapper.toAddress(it) }
            ?.also {
                userStore.deliveryAddress = it
            }
    }

    /**
     * Missing data counts as an empty list. When the list is empty, the delivery address is
     * rebuilt through the factory from its location and text, before the entries are mapped to
     * Address.
     */
    suspend fun getSavedAddresses(): List<Address> {
        return withContext(Dispatchers.IO) {
            val location = locationRepository.getCachedLocation()
            (api.getAddressList(location.latitude.toString(), location.longitude.toString()).data
                ?: emptyList()).also {
                userStore.savedAddressListIsEmpty = it.isEmpty()
                if (it.isEmpty()) {
                    userStore.deliveryAddress?.let {
                        userStore.deliveryAddress = Address.factory.createWithAddress(it.location, it.address)
                    }
                }
            }
        }.map { addressMapper.toAddress(it) }
    }
}
