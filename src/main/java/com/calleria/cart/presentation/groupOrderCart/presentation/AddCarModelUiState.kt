/*
 * Lists the navigation targets a handler can match exhaustively, since the interface is sealed:
 * objects for targets without arguments, and classes carrying a position, source and view type, a
 * product page spec or a group order launcher.
 */
package com.calleria.cart.presentation.groupOrderCart.presentation

import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.feature_product.contract.ProductPageSpec
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import com.albevo.feature_group_order_contract.GroupOrderStatesLauncher

sealed interface AddCarModelUiState {
    data object ToUserKickOff : AddCarModelUiState
    data object ToBack : AddCarModelUiState

    /**
     * The id is nullable, so a handler must cope with an item that has none.
     */
    class ToItem(val id: Int?) : AddCarModelUiState

    class ToProductList(
        val position: Int,
        val sourceType: SourceType,
        val productViewType: ProductViewType,
    ) : AddCarModelUiState

    class ToProductPage(
        val productPageSpec: ProductPageSpec,
    ) : AddCarModelUiState

    data class ToGroupOrderState(val launcher: GroupOrderStatesLauncher) : AddCarModelUiState

    data object ToHomePage : AddCarModelUiState
}
