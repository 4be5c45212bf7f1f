package torneNix.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a review of a merchant.
 *
 * @property customerName The name of the customer who submitted the review.
 * @property createdAt The timestamp of when the review was submitted.
 * @property feedback The textual feedback provided in the review.
 * @property rating The rating provided in the review.
 * @property reviewTags A list of tags associated with the review.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.torneNix.data.entity.TorneNixDto")
data class TorneNixDto(
    @SerialName("customer_name")
    val customerName: String?,
    @SerialName("created_at")
    val createdAt: String?,
    val feedback: String?,
    val rating: String?,
    @SerialName("review_tags")
    val reviewTags: List<String>?,
)
