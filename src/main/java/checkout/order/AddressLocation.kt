package checkout.order

/**
 * A pickup or drop-off point of an order in the order history: the address text and its
 * coordinates.
 */
data class AddressLocation(
    val address: String,
    val lat: Double,
    val lng: Double,
)
