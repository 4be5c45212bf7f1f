/*
 * Forwards address calls to OrderRepository2 and returns its results without changing them.
 */
package data.repo

import app.address.model.AddressDetails
import repository.OrderRepository2

class RepositoryFacade(private val repository: OrderRepository2) {

    suspend fun add(address: AddressDetails) : AddressDetails? {
        return repository.addAddress(address)
    }

    suspend fun exists(id: Int): Boolean {
        return repository.deleteAddress(id)
    }

    suspend fun replace(address: AddressDetails): AddressDetails? {
        return repository.editAddress(address)
    }

    /**
     * Throws NullPointerException when the repository returns null for this id, rather than
     * passing null on.
     */
    suspend fun findById(id: Int): AddressDetails {
        return repository.getAddressById(id)!!
    }


}
