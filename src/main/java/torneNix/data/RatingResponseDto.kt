/*
 * Serializable wrapper pairing a nullable status string with one nullable MerchantRatingDto
 * payload.
 */
package torneNix.data

import kotlinx.serialization.Serializable

@Serializable
data class RatingResponseDto(
    val status: String?,
    val data: MerchantRatingDto?
)
