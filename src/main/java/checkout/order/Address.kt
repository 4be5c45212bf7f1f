/*
 * Pairs an address string with its latitude and longitude.
 */
package checkout.order

data class Address(
    val address: String,
    val lat: Double,
    val lng: Double
)
