/*
 * Flattens a sub-group into the items a product list shows: an optional banner, then each
 * subcategory's title followed by its products, and always a trailing feedback item.
 */
package com.calleria.merchantPage.presentation.category

import com.albevo.product_card.BannerListItem
import com.albevo.product_card.CommerceListItem
import com.albevo.product_card.MissingProductFeedbackListItem
import com.albevo.product_card.ProductListItem
import com.albevo.product_card.TitleListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.fee.SubGroupCategory

class SubCategoriesMapper {
    suspend fun mapTo(subGroup: SubGroupCategory): List<CommerceListItem> =
        withContext(Dispatchers.Default) {
            val banner = subGroup.productListingBanner
            val subCategories = subGroup.subcategories
            buildList {
                // A null or empty banner adds nothing, so the list then starts with the first
                // title.
                if (banner != null && banner.isNotEmpty()) {
                    BannerListItem(banner).also(this::add)
                }
                subCategories.forEach { subcategory ->
                    TitleListItem(subcategory.id, subcategory.name).also(this::add)
                    // Each product keeps its subcategory id, and a subcategory with no products
                    // still adds its title.
                    addAll(subcategory.data.map { ProductListItem(it, subcategory.id) })
                }
                add(MissingProductFeedbackListItem)
            }
        }
}
