/*
 * Models a merchant list JSON reply for kotlinx.serialization; SerialName maps snake_case keys,
 * and every field is nullable, so JSON nulls decode without error.
 */
package merchant.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MerchantsResponseDto(
    val success: Boolean?,
    @SerialName("merchant_filter")
    val merchantFilter: List<FilterDto>?,
    @SerialName("merchant_data_top")
    val merchantDataTop: List<MerchantDto>?,
    @SerialName("merchant_data")
    val merchantData: List<MerchantDto>?,
    @SerialName("merchant_found")
    val merchantFound: Int?,
)
