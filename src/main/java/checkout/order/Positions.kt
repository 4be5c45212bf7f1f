/*
 * Holds optional locations of the merchant, delivery point and driver.
 */
package checkout.order

data class Positions(
    val merchant: LocationModel?,
    val deliveryPoint: LocationModel?,
    val driver: LocationModel?,
)
