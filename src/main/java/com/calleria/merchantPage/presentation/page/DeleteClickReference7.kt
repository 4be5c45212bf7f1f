/*
 * Wraps the fragment's onDeleteClicked as a MenuData-to-Boolean function and passes each item
 * straight to it.
 */
package com.calleria.merchantPage.presentation.page

import com.calleria.store.cart.MenuData

private class DeleteClickReference7(private val receiver: MerchantPageFragment) :
      Function1<MenuData, Boolean> {
  public override operator fun invoke(p1: MenuData): Boolean = receiver.onDeleteClicked(p1)
}
