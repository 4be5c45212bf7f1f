/*
 * Forwards a click that opens the merchant of an unavailable item to the view model's
 * onItemMerchantClick, passing the item.
 */
package com.obnerel.albevo.valvabex.presentation

import valvabex.UnavailableValvabexUiItem

internal class OnUnavailableItemOpenMerchantClick(
    private val viewModel: ValvabexViewModel,
) : Function1<UnavailableValvabexUiItem, Unit> {
    override fun invoke(p1: UnavailableValvabexUiItem) {
        viewModel.onItemMerchantClick(p1)
    }

}
