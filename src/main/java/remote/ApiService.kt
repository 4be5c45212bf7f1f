package remote

/**
 * The main API's service for reporting a delivered push (see repository.DeliveryRepository), made by
 * api.ServiceHolder from the primary Retrofit instance.
 *
 * No endpoint for this report is named anywhere in the app: the method has
 * no HTTP method annotation, so Retrofit rejects the call (IllegalArgumentException) when it is
 * made, and the push service's exception handler records it.
 */
interface ApiService {
    suspend fun syncDelivery(deliveryId: String)
}
