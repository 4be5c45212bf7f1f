/*
 * Describes one redeemable item decoded from JSON, mapping snake_case keys to Kotlin names through
 * SerialName and nesting voucher details.
 */
package app.rewards.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RedemptionItemDto(
    val id: Long?,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val image: String?,
    val price: Int?,
    @SerialName("sponsor_name") val sponsorName: String?,
    @SerialName("sponsor_logo") val sponsorLogo: String?,
    @SerialName("is_enabled") val isEnabled: Boolean?,
    val type: String?,
    @SerialName("additional_info") val additionalInfo: VoucherDto?
)
