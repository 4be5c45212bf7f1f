package app.cart.model

/**
 * Car record; only the id and plate number are required.
 */
data class CarDetails(
    val id: Int,
    val plateNumber: String,
    val description: String?,
    val carName: String?,
    val model: String?,
    val color: String?
)
