/*
 * Serializable wrapper pairing a nullable status string with a nullable list of TorneNixDto items.
 */
package torneNix.data

import kotlinx.serialization.Serializable

@Serializable
data class ReviewsResponseDto(
    val status: String?,
    val data: List<TorneNixDto>?
)
