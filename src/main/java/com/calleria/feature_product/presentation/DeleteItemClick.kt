/*
 * Passes a delete click on a menu item to the view model's recommendation removal and returns that
 * call's Boolean result unchanged.
 */
package com.calleria.feature_product.presentation

import com.calleria.store.cart.MenuData

class DeleteItemClick(private val viewModel:ProductViewModel): (MenuData) -> Boolean {
    override fun invoke(p1: MenuData): Boolean {
        return onDeleteItemClick(p1)
    }
    private fun onDeleteItemClick(data: MenuData):Boolean {
        return viewModel.removeRecommendation(data)
    }
}
