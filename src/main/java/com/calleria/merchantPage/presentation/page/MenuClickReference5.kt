/*
 * Turns the fragment's onCategoryClicked into an Int-to-Unit function that hands it each integer
 * it receives.
 */
package com.calleria.merchantPage.presentation.page

private class MenuClickReference5(private val receiver: MerchantPageFragment) : Function1<Int,
      Unit> {
  public override operator fun invoke(p1: Int): Unit = receiver.onCategoryClicked(p1)
}
