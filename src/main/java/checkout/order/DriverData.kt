/*
 * Holds driver details. Every field, including the LocationModel, may be null.
 */
package checkout.order

data class DriverData(
    val id: Int?,
    val name: String?,
    val phone: String?,
    val driverLocation: LocationModel?,
)
