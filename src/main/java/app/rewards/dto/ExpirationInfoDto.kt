/*
 * Serializable pair of a points amount and days until it expires, both nullable.
 */
package app.rewards.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExpirationInfoDto(
    val points: Double?,
    @SerialName("days_until_expiration") val daysUntilExpiration: Int?,
)
