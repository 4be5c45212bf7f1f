/*
 * Adapts the fragment's onCategoryClicked into an Int-to-Unit function and passes the integer
 * straight through.
 */
package com.calleria.merchantPage.presentation.page

private class MenuClickReference1(private val receiver: MerchantPageFragment) : Function1<Int,
      Unit> {
  public override operator fun invoke(p1: Int): Unit = receiver.onCategoryClicked(p1)
}
