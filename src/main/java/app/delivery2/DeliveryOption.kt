/*
 * Holds one delivery option's id, name, description, fee and optional formatted discount text.
 */
package app.delivery2

data class DeliveryOption(
    val id: Int,
    val name: String,
    val description: String,
    val deliveryFee: Double,
    val formattedDiscount: String?
)
