/*
 * Decodes current_balance and a nested ExpirationInfoDto from expiration_info; both may be null.
 */
package app.rewards.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PointsBalanceDto(
    @SerialName("current_balance")
    val currentBalance: Double?,
    @SerialName("expiration_info")
    val expirationInfo: ExpirationInfoDto?
)
