/*
 * Lists every destination the product-based marketplace search can request as a sealed type, so an
 * exhaustive `when` must handle each case. The object cases carry no data, while the class cases
 * carry the spec or query values the target screen needs.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace

import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.merchant.presentation.dialog.allFilters.MarketplaceAllFiltersScreenSpec
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.chooseCategoryDialog.ChooseCategoryTreeScreenSpec
import com.calleria.merchant.presentation.sortProducts.SortProductsScreenSpec

sealed interface SearchNavigation {
    data object ToBack : SearchNavigation

    data object ToChangeLocation : SearchNavigation

    data object ToLoginConfirmDialog : SearchNavigation

    data object ToLoginV1 : SearchNavigation

    data object ToRestrictedBanner : SearchNavigation

    /**
     * This is a plain class, not a data class, so two instances holding equal specs are still
     * unequal: equality is by reference.
     */
    class ToAllFilters(
        val spec: MarketplaceAllFiltersScreenSpec
    ) : SearchNavigation

    class ToChangeProduct(
        val spec: ChangeProductDialogSpec
    ) : SearchNavigation

    class ToChooseCategoryTree(
        val spec: ChooseCategoryTreeScreenSpec
    ) : SearchNavigation

    /**
     * Carries only strings, and both marketplace ids may be null.
     */
    class ToGeneralSearch(
        val categoryName: String,
        val query: String,
        val marketplaceCategoryId: String?,
        val marketplaceSubcategoryId: String?
    ) : SearchNavigation

    class ToProductPage(
        val spec: ProductPageSpec
    ) : SearchNavigation

    class ToSortProducts(
        val spec: SortProductsScreenSpec
    ) : SearchNavigation
}
