/*
 * Implements ShoppingListBuilderView as a stateless singleton in which every query answers false
 * and every action has an empty body.
 */
package com.albevo.feature_shop_list_builder.presentation.components.shop_builder

import com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder.ShoppingListBuilderView

object NoOpShopBuilderContract : ShoppingListBuilderView {
    override fun isShopSelected(state: ShopBuilderState): Boolean {
        return false
    }

    /**
     * ShopBuilderScreen passes this value as the header's showAction, so this contract keeps that
     * action hidden.
     */
    override fun isEmpty(): Boolean = false

    override fun setLoading(loading: Boolean) {}

    override fun isBusy(): Boolean = false

    override fun clearSelection() {}

    override fun addShop(state: ShopBuilderState) {}

    override fun showMessage(resId: Int, newText: String) {}

    override fun removeShop(state: ShopBuilderState) {}

    override fun showResults() {}

    /**
     * With false, ShopBuilderScreen draws neither the bottom padding spacer nor the find-products
     * button.
     */
    override fun isSearchActive(): Boolean = false
}
