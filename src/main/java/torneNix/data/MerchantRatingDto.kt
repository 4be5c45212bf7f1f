package torneNix.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the rating data for a merchant.
 *
 * @property ratingValue The rating value of the merchant.
 * @property totalRatings The total number of ratings received by the merchant.
 * @property displayedTotalRatings The formatted string of the total ratings to be displayed.
 * @property isDisplayable A flag to indicate if the rating should be displayed or not.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.torneNix.data.entity.MerchantRatingDto")
data class MerchantRatingDto(
    @SerialName("rating_value")
    val ratingValue: Float?,
    @SerialName("total_ratings")
    val totalRatings: Int?,
    @SerialName("displayed_total_ratings")
    val displayedTotalRatings: String?,
    @SerialName("is_displayable")
    val isDisplayable: Boolean?,
)
