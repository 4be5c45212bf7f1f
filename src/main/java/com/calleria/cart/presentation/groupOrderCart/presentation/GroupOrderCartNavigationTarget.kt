package com.calleria.cart.presentation.groupOrderCart.presentation

import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import com.albevo.feature_group_order_contract.GroupOrderStatesLauncher
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.feature_product.contract.ProductPageSpec

/** Where the group-order cart screen asks to go, sent on its own navigation bus. */
sealed interface GroupOrderCartNavigationTarget {
    data object Back : GroupOrderCartNavigationTarget
    data object Home : GroupOrderCartNavigationTarget
    data object ExitGroupOrder : GroupOrderCartNavigationTarget
    class OpenGroupOrderStates(val launcher: GroupOrderStatesLauncher) : GroupOrderCartNavigationTarget
    class ProductPage(val spec: ProductPageSpec) : GroupOrderCartNavigationTarget
    /** A message to show on the screen, by string id (null: the generic error). */
    class Message(val resId: Int?) : GroupOrderCartNavigationTarget
    class MerchantPage(val merchantId: Int, val sourceType: SourceType, val productViewType: ProductViewType) :
        GroupOrderCartNavigationTarget
}
