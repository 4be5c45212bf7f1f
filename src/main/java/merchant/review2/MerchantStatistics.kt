package merchant.review2

/**
 * Holds one statistic: an emoji, a label and a percentage kept as text.
 */
data class MerchantStatistics(
    val emoji: String,
    val label: String,
    val percentage: String
)
