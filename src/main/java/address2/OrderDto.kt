/*
 * Decodes an order response; JSON order_hash fills trackingHash, and every field, including nested
 * three_ds_verification, may be null.
 */
package address2

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class OrderDto(
    @SerialName("order_hash")
    val trackingHash: String?,
    @SerialName("order_id")
    val orderId: Int?,
    @SerialName("redirect_url")
    val redirectUrl: String?,
    @SerialName("three_ds_verification")
    val threeDsVerification: ThreeDSecureDto?,
)
