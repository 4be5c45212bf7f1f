/*
 * Wraps a quantity lookup so that each read also refreshes the stock limit view with the stock
 * left after that quantity. It then returns the quantity unchanged.
 */
package com.albevo.product_card

import com.calleria.showStockLimit
import com.calleria.store.cart.MenuData
import productcardres.ObjectFieldValidator

internal class QuantityProvider(
    private val quantityProvider: ((MenuData) -> Int),
    private val binder: GeneralSearchProductBinder,
) : (MenuData) -> Int {

    override fun invoke(menuData: MenuData): Int {
        val quantity = quantityProvider.invoke(menuData)
        val totalAvailableQuantity = menuData.totalStockPrice
        // Here the looked-up quantity is subtracted rather than minStockQuantity, so a total of 10
        // and a quantity of 4 give 6.
        val availableQuantityWithoutCart = totalAvailableQuantity?.toInt()?.minus(quantity)
        if (availableQuantityWithoutCart != null) {
            showStockLimit(availableQuantityWithoutCart, binder.bindingOf().stockLimitView, ObjectFieldValidator.limitedStockText, ObjectFieldValidator.outOfStockText)
        }
        return quantity
    }

}
