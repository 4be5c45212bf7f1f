/*
 * Serializable price estimate read from snake_case keys: total, cart and delivery prices, each
 * also before any promotion, plus a full cart price and a nested price info block.
 */
package valvabex.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every price is a nullable Double, so consumers must handle any value being null.
 */
@Serializable
data class ValvabexEstimationDto(
    @SerialName("total_price")
    val totalPrice: Double?,
    @SerialName("cart_price")
    val cartPrice: Double?,
    @SerialName("delivery_price")
    val deliveryPrice: Double?,
    @SerialName("total_price_before_promo_applied")
    val totalPriceBeforePromoApplied: Double?,
    @SerialName("cart_price_before_promo_applied")
    val cartPriceBeforePromoApplied: Double?,
    @SerialName("delivery_price_before_promo_applied")
    val deliveryPriceBeforePromoApplied: Double?,
    @SerialName("full_cart_price")
    val fullCartPrice: Double?,
    @SerialName("price_info")
    val priceInfo: ValvabexPriceInfoDto?,
)
