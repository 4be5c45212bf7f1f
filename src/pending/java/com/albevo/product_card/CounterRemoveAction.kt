/*
 * Handles a counter removal. It returns whether the predicate marks the quantity as hidden, and
 * when it does, it shows the stock that is left on the stock limit view.
 */
package com.albevo.product_card

import com.calleria.showStockLimit
import com.calleria.store.cart.MenuData
import productcardres.ObjectFieldValidator

internal class CounterRemoveAction(
    private val predicate: ((MenuData) -> Boolean)?,
    private val binder: GeneralSearchProductBinder
) : (MenuData, Int) -> Boolean {

    override fun invoke(menuData: MenuData, quantity: Int) =
        onCounterRemove(menuData, quantity)

    fun onCounterRemove(menuData: MenuData, quantity: Int): Boolean {
        // A missing predicate means false.
        val hideQuantity = predicate?.invoke(menuData) == true

        if (hideQuantity) {
            val totalAvailableQuantity = menuData.totalStockPrice
            // Stock left is totalStockPrice as an Int minus minStockQuantity, so a total of 10
            // with minStockQuantity 3 gives 7. A null total skips the view update, and unlike the
            // change and update actions, there is no stockLimitType check here.
            val availableQuantityWithoutCart = totalAvailableQuantity?.toInt()
                ?.minus(menuData.minStockQuantity)
            if (availableQuantityWithoutCart != null) {
                showStockLimit(availableQuantityWithoutCart, binder.bindingOf().stockLimitView, ObjectFieldValidator.limitedStockText, ObjectFieldValidator.outOfStockText)
            }
        }
        return hideQuantity
    }

}
