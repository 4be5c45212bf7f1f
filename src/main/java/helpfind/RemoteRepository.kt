package helpfind

/**
 * Sends the customer's description of where to find them to the courier's order.
 */
interface RemoteRepository {

    /** True when the server accepted the details for the order. */
    suspend fun sendLocationInformation(orderId: Int, details: String): Boolean
}
