package cart2

/**
 * Tells whether two menu items are the same product with the same additions and special request.
 */
internal data class MenuDataKey(
    val productId: Int,
    val additionalIds: Set<String>,
    val specialRequest: String,
)
