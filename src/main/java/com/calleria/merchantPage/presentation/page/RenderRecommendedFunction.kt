/*
 * Passes a Result2 wrapping a list of menu items, unchanged, straight to the fragment's menu stock
 * limit updater.
 */
package com.calleria.merchantPage.presentation.page

import com.calleria.merchantPage.presentation.global.items.MenuItemBase
import app.result2.Result2

internal class RenderRecommendedFunction(private val receiver: MerchantPageFragment)
    : (Result2<List<MenuItemBase>>) -> Unit {
    override fun invoke(p1: Result2<List<MenuItemBase>>) =
        receiver.updateMenuStockLimit(p1)
}
