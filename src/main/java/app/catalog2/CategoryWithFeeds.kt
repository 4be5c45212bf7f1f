/*
 * Extends the category-with-subcategories base with a list of feed entries.
 */
package app.catalog2

class CategoryWithFeeds(
    category: MarketplaceCategory,
    subcategories: CategoryGroup,
    val feeds: List<FeedEntry>
) : CategoryWithSubcategories(category, subcategories)
