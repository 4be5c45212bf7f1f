/*
 * Describes a category with its Menu subcategories, an optional image and an optional listing
 * banner URL.
 */
package app.fee

import com.calleria.core.merchant.entity.Menu

data class SubGroupCategory(
    val id: Int,
    val name: String,
    val englishName: String,
    val subcategories: List<Menu>,
    val imageUrl: String?,
    val productListingBanner: String?
)
