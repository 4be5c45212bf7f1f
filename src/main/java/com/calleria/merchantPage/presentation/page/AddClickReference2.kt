/*
 * Wraps the fragment's onAddClicked as a MenuData-to-Boolean function and returns whatever that
 * handler returns.
 */
package com.calleria.merchantPage.presentation.page

import com.calleria.store.cart.MenuData

private class AddClickReference2(private val receiver: MerchantPageFragment) :
      Function1<MenuData, Boolean> {
  public override operator fun invoke(p1: MenuData): Boolean = receiver.onAddClicked(p1)
}
