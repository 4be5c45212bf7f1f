package selbeRa.data.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RedeemVoucherRequest(
    // Id of the redemption item to be redeemed
    @SerialName("redemption_item_id")
    val id: Long
)
