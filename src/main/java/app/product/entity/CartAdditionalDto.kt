/*
 * Holds one cart additional decoded from JSON.
 */
package app.product.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Price and option id stay as unparsed strings, and every property is nullable.
 */
@Serializable
data class CartAdditionalDto(
    val id: Int?,
    val name: String?,
    val price: String?,
    @SerialName("additional_option_id") val additionalOptionId: String?,
)
