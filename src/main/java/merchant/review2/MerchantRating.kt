package merchant.review2

/**
 * Holds a merchant's rating value, rating count, count display text and displayable flag.
 */
data class MerchantRating(
    val ratingValue: Float,
    val totalRatings: Int,
    val displayedTotalRatings: String,
    val isDisplayable: Boolean
)
