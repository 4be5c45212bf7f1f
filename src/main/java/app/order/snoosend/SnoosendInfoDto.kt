/*
 * Pairs one merchant with a list of order entries; a JSON null list stays distinct from an empty
 * one.
 */
package app.order.snoosend

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SnoosendInfoDto(
    @SerialName("merchant_info")
    val merchantInfo: SnoosendMerchantInfoDto?,
    @SerialName("snoosend_order_data")
    val snoosendOrderData: List<SnoosendOrderDataDto>?,
)
