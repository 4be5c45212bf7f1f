/*
 * Marketplace category with a string id and a sort order; a null description reads as empty.
 */
package app.catalog2

class MarketplaceCategory(
    val id: String,
    val sortOrder: Int,
    val name: String,
    private val rawDescription: String?,
    val enabled: Boolean
) {
    val description: String get() = rawDescription.orEmpty()
}
