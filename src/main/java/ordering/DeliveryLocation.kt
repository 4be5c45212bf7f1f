/*
 * A textual address with its coordinates and a source label.
 */
package ordering

data class DeliveryLocation(
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val source: String,
)
