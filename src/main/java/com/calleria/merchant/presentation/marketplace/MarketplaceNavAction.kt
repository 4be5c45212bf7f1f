/*
 * Lists every navigation request the marketplace screens can emit as a sealed set of cases, so a
 * handler can match them exhaustively with when. Many cases wrap a ready-made screen spec. Others
 * carry raw values for the receiver to build a destination from, such as a shop id, source type,
 * delivery type or sort order. Object cases carry no data and stand for fixed moves such as going
 * home, scrolling to the top, dismissing or going back.
 */
package com.calleria.merchant.presentation.marketplace

import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.feature_stories.presentation.StoryScreenSpec
import com.calleria.merchant.presentation.dialog.allFilters.MarketplaceAllFiltersScreenSpec
import com.calleria.merchant.presentation.marketplace.product_list.MarketplaceProductListScreenSpec
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.MarketplaceProductBasedSearchScreenSpec
import com.calleria.merchant.presentation.marketplace.tags.MarketplaceTagsScreenSpec
import com.calleria.merchant.presentation.sortProducts.SortProductsScreenSpec
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType

sealed interface MarketplaceNavAction {
    class OpenMarketplace(val spec: MarketplaceScreenSpec) : MarketplaceNavAction

    class OpenMarketplaceV2(val spec: MarketplaceV2ScreenSpec) : MarketplaceNavAction

    class OpenSortProducts(val spec: SortProductsScreenSpec) : MarketplaceNavAction

    class OpenTags(val spec: MarketplaceTagsScreenSpec) : MarketplaceNavAction

    class OpenProductBasedSearch(val spec: MarketplaceProductBasedSearchScreenSpec) : MarketplaceNavAction

    /**
     * position is optional and defaults to null when a caller leaves it out.
     */
    class OpenCategory(val sourceId: Int, val navigatedFrom: String, val position: Int? = null) : MarketplaceNavAction

    class OpenAllFilters(val spec: MarketplaceAllFiltersScreenSpec) : MarketplaceNavAction

    /**
     * Being a data object, it gets a toString that prints its name, unlike plain objects such as
     * ToHome.
     */
    data object ToChangeLocation : MarketplaceNavAction

    object ToHome : MarketplaceNavAction

    class OpenChangeProduct(val spec: ChangeProductDialogSpec) : MarketplaceNavAction

    class OpenCategoryDetail(
        val categoryId: Int,
        val categoryName: String,
        val filterValue: String?,
        val filterLabel: String?,
    ) : MarketplaceNavAction

    class OpenProductList(val spec: MarketplaceProductListScreenSpec) : MarketplaceNavAction

    /**
     * Unlike OpenProductsWithFilters, productViewType and pageLimit may be null here, and there is
     * no search query or sort order.
     */
    class OpenProductListFromSource(
        val shopId: Int,
        val sourceType: SourceType,
        val productCount: Int,
        val sourceName: String,
        val productViewType: ProductViewType?,
        val deliveryType: DeliveryType,
        val pageLimit: Int?
    ) : MarketplaceNavAction

    /**
     * Here productViewType is required and sortOrder is a plain Int, while searchQuery may be
     * null.
     */
    class OpenProductsWithFilters(
        val shopId: Int,
        val sourceType: SourceType,
        val productCount: Int,
        val searchQuery: String?,
        val sourceName: String,
        val productViewType: ProductViewType,
        val deliveryType: DeliveryType,
        val sortOrder: Int,
    ) : MarketplaceNavAction

    class OpenStore(val shopId: Int, val navigatedFrom: String) : MarketplaceNavAction

    class OpenProductPage(val spec: ProductPageSpec) : MarketplaceNavAction

    class OpenStory(val spec: StoryScreenSpec) : MarketplaceNavAction

    data object ToRestrictedBanner : MarketplaceNavAction

    object ScrollToTop : MarketplaceNavAction

    object Dismiss : MarketplaceNavAction

    /** Leaves the marketplace screen (its back button). */
    object Back : MarketplaceNavAction
}
