package checkout.order

/**
 * A point of an order on the map (merchant, delivery point, driver).
 */
data class LocationModel(
    val latitude: Double,
    val longitude: Double
)
