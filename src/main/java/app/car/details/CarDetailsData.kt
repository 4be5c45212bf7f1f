/*
 * Holds a car's required plate number, a nullable description, and optional text fields that
 * default to null.
 */
package app.car.details

data class CarDetailsData(
    val plateNumber: String,
    val description: String?,
    val name: String? = null,
    val model: String? = null,
    val modelAr: String? = null,
    val color: String? = null,
    val colorAr: String? = null
)
