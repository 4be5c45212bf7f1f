/*
 * Order operations as suspending calls, each of which returns an AddressDetails.
 */
package repository

import app.address.model.AddressDetails

/**
 * Every method must be called from a coroutine or another suspend function.
 */
interface OrderRepository {
    suspend fun isAvailable(id: Int): Boolean

    suspend fun getOrder(id: Int): AddressDetails

    suspend fun submitOrder(details: AddressDetails): AddressDetails

    suspend fun cancelOrder(details: AddressDetails): AddressDetails
}
