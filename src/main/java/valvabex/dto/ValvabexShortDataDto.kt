/*
 * Carries the product items with two nullable cart totals, read from the cart_price and
 * full_cart_price keys.
 */
package valvabex.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValvabexShortDataDto(
    val items: List<ValvabexProductItemDto>?,
    @SerialName("cart_price")
    val cartPrice: Double?,
    @SerialName("full_cart_price")
    val fullCartPrice: Double?
)
