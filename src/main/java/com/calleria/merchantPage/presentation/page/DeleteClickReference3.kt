/*
 * Adapts the fragment's onDeleteClicked into a MenuData-to-Boolean function that returns that
 * handler's result.
 */
package com.calleria.merchantPage.presentation.page

import com.calleria.store.cart.MenuData

private class DeleteClickReference3(private val receiver: MerchantPageFragment) :
      Function1<MenuData, Boolean> {
  public override operator fun invoke(p1: MenuData): Boolean = receiver.onDeleteClicked(p1)
}
