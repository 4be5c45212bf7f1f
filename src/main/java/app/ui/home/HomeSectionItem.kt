package app.ui.home

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.ProductViewType

/**
 * Closed set of home section rows, so a when over them can be exhaustive.
 */
sealed class HomeSectionItem {

    data class Merchant(
        val title: String,
        val subTitle: String,
        val merchantId: Int,
        val imageUrl: String,
        val productView: ProductViewType,
    ) : HomeSectionItem()

    data class MarketplaceSubCategory(
        val title: String,
        val subTitle: String,
        val imageUrl: String,
        val subCategoryId: String,
    ) : HomeSectionItem()

    /**
     * Only the title is readable from outside; the category id may be null, unlike in
     * ItemWithCategory.
     */
    data class MarketplaceBrand(
        val title: String,
        private val subTitle: String,
        private val imageUrl: String,
        private val categoryId: Int?,
        private val marketplaceBrandId: String
    ) : HomeSectionItem()

    data class ItemWithCategory(
        val title: String,
        val subTitle: String,
        val categoryId: Int,
    ) : HomeSectionItem()

    /**
     * Title-only row with no id, image or subtitle.
     */
    data class Item(val title: String) : HomeSectionItem()
}
