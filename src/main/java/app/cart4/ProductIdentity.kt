/*
 * Identifies a product line by its product, chosen options and special request.
 */
package app.cart4

data class ProductIdentity(
    val productId: String,
    val choiceItemIds: Set<String>,
    val specialRequest: String
) {
    companion object ProductIdentityFactory {
        /**
         * Turns null choice ids into an empty set and a null request into an empty string, so two
         * identities built from null and from empty input are equal.
         */
        fun create(
            productId: String, choiceItemIds: Set<String>?, specialRequest: String?
        ): ProductIdentity {
            return ProductIdentity(
                productId,
                choiceItemIds ?: setOf(),
                specialRequest ?: ""
            )
        }
    }
}
