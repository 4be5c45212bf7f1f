/*
 * Callable adapter that hands each MenuData straight to CartViewModel.addPendingItem.
 */
package com.calleria.cart.presentation.cart

import com.calleria.store.cart.MenuData

class ForwardDeleteItemClicked(private val viewModel: CartViewModel) : (MenuData) -> Unit {
    
    
    public override fun invoke(p0: MenuData): Unit = viewModel.addPendingItem(p0)
}
