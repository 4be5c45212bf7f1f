/*
 * Describes a car, including its plate, model and color, as a JSON-serializable record.
 */
package order.information

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nothing has a default value, so under default Json settings every key must be present, though it
 * may be null.
 */
@Serializable
data class CarDetailsDto(
    val id : Int?,
    @SerialName("plate_number")
    val plateNumber : String?,
    val description : String?,
    val name : String?,
    val model : String?,
    @SerialName("model_ar")
    val modelAr : String?,
    val color : String?,
    @SerialName("color_ar")
    val colorAr : String?
)
