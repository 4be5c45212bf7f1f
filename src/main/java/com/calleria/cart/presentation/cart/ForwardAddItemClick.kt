/*
 * Callable adapter that hands each MenuData straight to CartViewModel.addOrOpenItem.
 */
package com.calleria.cart.presentation.cart

import com.calleria.store.cart.MenuData

class ForwardAddItemClick(private val viewModel: CartViewModel) : (MenuData) -> Unit {
    
    
    public override fun invoke(p0: MenuData): Unit = viewModel.addOrOpenItem(p0)
}
