/*
 * Declares what the list builder's view must offer: querying and changing the selected shops,
 * showing results, messages and loading, and reporting empty, search and busy status.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder

import com.albevo.feature_shop_list_builder.presentation.components.shop_builder.ShopBuilderState

interface ShoppingListBuilderView {

    fun isShopSelected(item: ShopBuilderState): Boolean

    fun clearSelection()

    fun addShop(shop: ShopBuilderState)

    fun showResults()

    fun setLoading(isLoading: Boolean)

    fun isEmpty(): Boolean

    fun isSearchActive(): Boolean

    fun showMessage(code: Int, message: String)

    fun isBusy(): Boolean

    fun removeShop(item: ShopBuilderState)
}
