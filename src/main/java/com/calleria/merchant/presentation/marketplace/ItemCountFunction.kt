/*
 * Maps a MenuData to the Int count that the view model's getItemCount returns for it.
 */
package com.calleria.merchant.presentation.marketplace

import com.calleria.store.cart.MenuData

internal class ItemCountFunction(
    private val viewModel: MarketplaceViewModelV2
) : Function1<MenuData, Int> {
    override fun invoke(menuItem: MenuData): Int {
        return viewModel.getItemCount(menuItem)
    }
}
