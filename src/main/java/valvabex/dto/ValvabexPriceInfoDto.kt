/*
 * Holds a cart's price totals, read from snake_case JSON keys.
 */
package valvabex.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field is nullable, so a JSON null decodes to null.
 */
@Serializable
data class ValvabexPriceInfoDto(
    @SerialName("total_price")
    val totalPrice: Double?,

    @SerialName("total_discount")
    val totalDiscount: Double?,

    @SerialName("full_cart_price")
    val fullCartPrice: Double?,
)
