/*
 * Holds one delivery option, with snake_case JSON keys mapped to Kotlin properties.
 */
package app.valvabex.deliveryoption

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so a JSON null in any field decodes without error and consumers must
 * check each value.
 */
@Serializable
data class DeliveryOptionDto(
    @SerialName("id")
    val id: Int?,
    @SerialName("name")
    val name: String?,
    @SerialName("description")
    val description: String?,
    @SerialName("delivery_fee")
    val deliveryFee: Double?,
    @SerialName("formatted_discount")
    val formattedDiscount: String?,
)
