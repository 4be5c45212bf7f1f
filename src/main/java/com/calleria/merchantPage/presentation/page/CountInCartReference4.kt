/*
 * Adapts the view model's getItemQuantity into a MenuData-to-Int function that returns its value
 * for each item.
 */
package com.calleria.merchantPage.presentation.page

import com.calleria.store.cart.MenuData

private class CountInCartReference4(private val receiver: MerchantPageViewModel) :
      Function1<MenuData, Int> {
  public override operator fun invoke(p1: MenuData): Int = receiver.getItemQuantity(p1)
}
