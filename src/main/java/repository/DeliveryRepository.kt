package repository

/**
 * Delivery (snoosend) calls; the push service reports a delivered push id through [syncDelivery].
 */
interface DeliveryRepository {
    suspend fun syncDelivery(deliveryId: String)
}
