/*
 * Subcategory with a string id, a name, a private subtitle and an image URL.
 */
package app.catalog2

class MarketplaceSubcategory(
    val id: String,
    val name: String,
    private val subtitle: String?,
    val imageUrl: String
)
