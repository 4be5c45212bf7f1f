/*
 * Turns the view model's getItemQuantity into a MenuData-to-Int function and returns exactly what
 * it reports.
 */
package com.calleria.merchantPage.presentation.page

import com.calleria.store.cart.MenuData

private class CountInCartReference8(private val receiver: MerchantPageViewModel) :
      Function1<MenuData, Int> {
  public override operator fun invoke(p1: MenuData): Int = receiver.getItemQuantity(p1)
}
