/*
 * Refers to a marketplace category by its string id alone.
 */
package app.catalog2

class MarketplaceCategoryRef(
    val marketplaceCategoryId: String
)
