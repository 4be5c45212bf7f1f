/*
 * Callable adapter that hands each MenuData straight to CartViewModel.returnItemToCart.
 */
package com.calleria.cart.presentation.cart

import com.calleria.store.cart.MenuData

class ForwardItemReturned(private val viewModel: CartViewModel) : (MenuData) -> Unit {
    
    
    public override fun invoke(p0: MenuData): Unit = viewModel.returnItemToCart(p0)
}
