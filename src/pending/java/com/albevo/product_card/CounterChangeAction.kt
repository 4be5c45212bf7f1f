/*
 * Handles a counter change. Unless the predicate answers true, the counter view gets the new menu
 * data. When it answers true and stockLimitType is 0, the stock limit view is updated instead.
 */
package com.albevo.product_card

import com.calleria.showStockLimit
import com.calleria.store.cart.MenuData
import productcardres.ObjectFieldValidator

internal class CounterChangeAction(
    private val predicate: ((MenuData) -> Boolean?)?,
    private val binder: GeneralSearchProductBinder,
) : (MenuData) -> Unit {

    override fun invoke(menuData: MenuData) =
        onCounterChanged(menuData)

    fun onCounterChanged(menuData: MenuData) {
        val hideQuantity = predicate?.invoke(menuData)

        // A null predicate or a null answer counts as not hidden.
        if (hideQuantity != true) {
            binder.bindingOf().counterView.setMenuData(menuData)
        }

        if (hideQuantity == true && menuData.stockLimitType == 0) {
            val totalAvailableQuantity = menuData.totalStockPrice
            val availableQuantityWithoutCart = totalAvailableQuantity?.toInt()
                ?.minus(menuData.minStockQuantity)
            if (availableQuantityWithoutCart != null) {
                showStockLimit(availableQuantityWithoutCart, binder.bindingOf().stockLimitView, ObjectFieldValidator.limitedStockText, ObjectFieldValidator.outOfStockText)
            }
        }
    }

}
