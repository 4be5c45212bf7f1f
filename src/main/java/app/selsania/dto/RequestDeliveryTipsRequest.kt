/*
 * Carries a tip for an order as a serializable body with snake_case keys.
 */
package app.selsania.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * cardId and gatewayToken are nullable with no default, so their keys must still be present when
 * decoding.
 */
@Serializable
@SerialName("com.example.kotlinmultiplatformsharedmodule.selsaNia.data.entity.RequestDeliveryTipsRequest")
class RequestDeliveryTipsRequest(
    @SerialName("order_id") private val orderId: Int,
    @SerialName("tip_amount") private val tipAmount: Int,
    @SerialName("card_id") private val cardId: Int?,
    @SerialName("gateway_token") private val gatewayToken: String?,
    @SerialName("payment_method") private val paymentMethod: String
)
