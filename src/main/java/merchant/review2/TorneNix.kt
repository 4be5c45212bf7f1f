package merchant.review2

/**
 * Holds one customer review, with the date and rating stored as strings.
 */
data class TorneNix(
    val customerName: String,
    val createdAt: String,
    val feedback: String,
    val rating: String,
    val reviewTags: List<String>
)
