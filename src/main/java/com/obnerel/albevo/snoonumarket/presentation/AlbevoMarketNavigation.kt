/*
 * Defines the closed set of destinations the market screen can request, and each subtype carries
 * exactly the arguments its target needs. Destinations without arguments are data objects, so they
 * compare equal by type and print readably, while the rest are plain classes compared by identity.
 * Because the interface is sealed, a when expression over it can be exhaustive, and the compiler
 * flags any new destination that a handler does not cover.
 */
package com.obnerel.albevo.snoonumarket.presentation

import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.merchant.presentation.marketplace.product_list.MarketplaceProductListScreenSpec
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType

sealed interface AlbevoMarketNavigation {

    /**
     * Identifiers here are Strings, unlike the Int ids used by most of the other destinations.
     */
    class ToMarketplaceRoot(
        val rootCategoryName: String,
        val rootCategoryId: String,
        val searchSource: String,
        val mpHomepageFeed: String,
    ) : AlbevoMarketNavigation

    class ToMarketplaceProductList(
        val spec: MarketplaceProductListScreenSpec,
    ) : AlbevoMarketNavigation

    /**
     * restaurantId defaults to null, so callers with no restaurant context can leave it out.
     */
    class ToProductDetails(
        val id: Int,
        val navigatedFrom: String,
        val restaurantId: Int? = null,
    ) : AlbevoMarketNavigation

    class ToProductPage(
        val spec: ProductPageSpec,
    ) : AlbevoMarketNavigation

    class ToCategoryPage(
        val id: Int,
        val navigatedFrom: String,
    ) : AlbevoMarketNavigation

    class ToProductListing(
        val categoryId: Int,
        val sourceType: SourceType,
        val tabIndex: Int,
        val searchQuery: String?,
        val sourceName: String,
        val productViewType: ProductViewType,
        val deliveryType: DeliveryType,
        val page: Int,
    ) : AlbevoMarketNavigation

    /**
     * viewType and optionalId are nullable but have no defaults, so every caller must pass them,
     * even when the value is null.
     */
    class ToProductSearch(
        val id: Int,
        val sourceType: SourceType,
        val tabIndex: Int,
        val sourceName: String,
        val viewType: ProductViewType?,
        val deliveryType: DeliveryType,
        val optionalId: Int?,
    ) : AlbevoMarketNavigation

    class ToCategoryProducts(
        val id: Int,
        val categoryName: String,
        val sourceName: String?,
        val sourceId: String?,
    ) : AlbevoMarketNavigation

    class ToMarketplaceCategory(
        val marketplaceCategoryId: String,
        val categoryIndex: Int,
    ) : AlbevoMarketNavigation

    /**
     * Carries no arguments and only asks for a step back.
     */
    data object ToBack : AlbevoMarketNavigation

    data object ToChangeLocation : AlbevoMarketNavigation

    class ToChangeProductDialog(
        val spec: ChangeProductDialogSpec,
    ) : AlbevoMarketNavigation

    data object ToLoginConfirmDialog : AlbevoMarketNavigation

    data object ToLoginV1 : AlbevoMarketNavigation
    data object ToRestrictedBanner : AlbevoMarketNavigation
}
