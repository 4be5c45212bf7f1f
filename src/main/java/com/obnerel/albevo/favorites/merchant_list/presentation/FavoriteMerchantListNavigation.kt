/*
 * Lists the moves the favorite merchant list can request: going back, or opening a merchant page
 * carrying the merchant id, source details and product view type.
 */
package com.obnerel.albevo.favorites.merchant_list.presentation

import com.calleria.core.merchant.entity.ProductViewType
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType

sealed interface FavoriteMerchantListNavigation {
    data object ToBack : FavoriteMerchantListNavigation

    class ToMerchantPage(
        val merchantId: Int,
        val sourceType: SourceType,
        val sourceId: Int,
        val sourceName: String,
        val productViewType: ProductViewType
    ) : FavoriteMerchantListNavigation
}
