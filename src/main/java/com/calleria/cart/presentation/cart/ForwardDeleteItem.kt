/*
 * Callable adapter that hands each MenuData straight to CartViewModel.addToCart.
 */
package com.calleria.cart.presentation.cart

import com.calleria.store.cart.MenuData

class ForwardDeleteItem(private val viewModel: CartViewModel) : (MenuData) -> Unit {
    
    
    public override fun invoke(p0: MenuData): Unit = viewModel.addToCart(p0)
}
