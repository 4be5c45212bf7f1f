/*
 * Describes the navigation requests the category page can raise: opening a menu item, showing a
 * product-choice dialog, or choosing a product together with its merchant info.
 */
package com.calleria.merchantPage.presentation.category

import app.cart.CartMerchantInfo
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.store.cart.MenuData

sealed class CategoryNavEvent {
    class MenuItemSelected(val item: MenuData) : CategoryNavEvent()

    class ShowChooseProducts(val spec: ChangeProductDialogSpec) : CategoryNavEvent()

    class ProductSelected(val item: MenuData, val merchantInfo: CartMerchantInfo) : CategoryNavEvent()
}
