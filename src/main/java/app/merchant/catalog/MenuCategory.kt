/*
 * Holds a menu category where only subcategories is readable from outside; other values stay
 * private.
 */
package app.merchant.catalog

class MenuCategory(
    private val name: String,
    private val englishName: String,
    private val isFeatured: Boolean,
    val subcategories: List<Subcategory>,
    private val recommendations: List<MerchantListing>
)
