/*
 * Lists the navigation events the product screen's view model can emit.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption.product

sealed interface RedemptionCenterProductNavigation {
    data object ToNotEnoughPointsDialog : RedemptionCenterProductNavigation
    data class ToVoucherScreen(val id: Long) : RedemptionCenterProductNavigation
}
