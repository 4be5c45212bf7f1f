package ordering

/**
 * A delivery location as the shared module carries it: the address text, its coordinates and
 * where it came from (the source's string form).
 */
data class DeliveryLocation2(
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val source: String,
)
