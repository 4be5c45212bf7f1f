package app.address.data

import com.calleria.store.Address

internal interface AddressRepository {
    /**
     * Suspends and returns the whole list at once, with no paging.
     */
    suspend fun getAddresses(): List<Address>
}
