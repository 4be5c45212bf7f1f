/*
 * Implements DeliveryRepository by handing each delivery id straight to the API service's sync
 * call, with nothing added or returned.
 */
package delivery

import remote.ApiService
import repository.DeliveryRepository

class DeliveryRepositoryImpl(private val deliveryApi: ApiService) : DeliveryRepository {
    override suspend fun syncDelivery(deliveryId: String) {
        deliveryApi.syncDelivery(deliveryId)
    }

}
