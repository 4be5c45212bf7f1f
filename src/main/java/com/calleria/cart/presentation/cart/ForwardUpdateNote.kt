/*
 * Two-argument adapter to CartViewModel.openSpecialRequest; a null note reaches it as an empty
 * string.
 */
package com.calleria.cart.presentation.cart

import com.calleria.store.cart.MenuData

class ForwardUpdateNote(private val viewModel: CartViewModel) : (MenuData, String?) -> Unit {
    
    
    public override fun invoke(p0: MenuData, p1: String?): Unit = viewModel.openSpecialRequest(p0, p1.orEmpty())
}
