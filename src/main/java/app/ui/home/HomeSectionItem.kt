/*
 * Defines the closed set of rows a home section can show: merchants, marketplace subcategories and
 * brands, categories, and plain titles. Each row is a data class, so rows compare by value.
 */
package app.ui.home

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.ProductViewType

sealed class HomeSectionItem {

    /**
     * Only this row carries a product view type alongside its merchant id.
     */
    data class MerchantItem2(
        val title: String,
        val subTitle: String,
        val merchantId: Int,
        val imageUrl: String,
        val productView: ProductViewType,
    ) : HomeSectionItem()

    data class MarketplaceSubCategoryItem(
        val title: String,
        val subTitle: String,
        val imageUrl: String,
        val subCategoryId: String,
    ) : HomeSectionItem()

    /**
     * Only the title is readable from outside; the category id may be null, unlike in
     * CategoryItem.
     */
    data class MarketplaceBrandItem(
        val title: String,
        private val subTitle: String,
        private val imageUrl: String,
        private val categoryId: Int?,
        private val marketplaceBrandId: String
    ) : HomeSectionItem()

    /**
     * Unlike the brand row, this row requires a category id and has no image.
     */
    data class CategoryItem(
        val title: String,
        val subTitle: String,
        val categoryId: Int,
    ) : HomeSectionItem()

    data class TitleItem(val title: String) : HomeSectionItem()
}
