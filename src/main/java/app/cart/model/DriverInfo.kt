package app.cart.model

import checkout.order.LocationModel

/**
 * Driver contact and location; every field may be null.
 */
data class DriverInfo(
    val name: String?,
    val locationModel: LocationModel?,
    val phone: String?
)
