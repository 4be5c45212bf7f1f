package repository

import app.address.model.AddressDetails

/**
 * The customer's saved addresses for the location-add screens (AddressRepositoryImpl implements it,
 * RepositoryFacade forwards to it): null when the server answers without the address.
 */
interface OrderRepository2 {
    suspend fun deleteAddress(intParam: Int): Boolean

    suspend fun getAddressById(intParam: Int): AddressDetails?

    suspend fun addAddress(param: AddressDetails): AddressDetails?

    suspend fun editAddress(param: AddressDetails): AddressDetails?
}
