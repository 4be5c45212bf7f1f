/*
 * Handles a counter update. It plays the counter animation when the counter view has animation
 * enabled, then returns whether the predicate marks the quantity as hidden. When it does and
 * stockLimitType is 0, the stock limit view shows totalStockPrice as an Int minus
 * minStockQuantity.
 */
package com.albevo.product_card

import android.view.animation.AnimationUtils
import com.calleria.showStockLimit
import com.calleria.store.cart.MenuData
import productcardres.Animations
import productcardres.ObjectFieldValidator

internal class CounterUpdateAction(
    private val binder: GeneralSearchProductBinder,
    private val predicate: ((MenuData) -> Boolean)?
) : (MenuData, Int) -> Boolean {

    override fun invoke(menuData: MenuData, quantity: Int) =
        onCounterUpdate(menuData, quantity)

    fun onCounterUpdate(menuData: MenuData, quantity: Int): Boolean {
        val counterView = binder.bindingOf().counterView
        // The animation is loaded from resources on every update, using the counter view's
        // context.
        if (counterView.isAnimationEnabled()) {
            counterView.startAnimation(
                AnimationUtils.loadAnimation(
                    counterView.context,
                    Animations.counterAnimation
                )
            )
        }
        // A null predicate counts as not hidden.
        val hideQuantity = predicate?.invoke(menuData) ?: false

        if (hideQuantity && menuData.stockLimitType == 0) {
            val totalAvailableQuantity = menuData.totalStockPrice
            val availableQuantityWithoutCart = totalAvailableQuantity?.toInt()
                ?.minus(menuData.minStockQuantity)
            if (availableQuantityWithoutCart != null) {
                showStockLimit(availableQuantityWithoutCart, binder.bindingOf().stockLimitView, ObjectFieldValidator.limitedStockText, ObjectFieldValidator.outOfStockText)
            }
        }
        return hideQuantity
    }

}
