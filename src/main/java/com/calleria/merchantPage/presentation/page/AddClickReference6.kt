/*
 * Turns the fragment's onAddClicked into a MenuData-to-Boolean function that passes each item
 * straight to it.
 */
package com.calleria.merchantPage.presentation.page

import com.calleria.store.cart.MenuData

private class AddClickReference6(private val receiver: MerchantPageFragment) :
      Function1<MenuData, Boolean> {
  public override operator fun invoke(p1: MenuData): Boolean = receiver.onAddClicked(p1)
}
