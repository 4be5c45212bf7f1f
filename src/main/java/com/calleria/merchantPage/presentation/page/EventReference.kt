/*
 * Adapts the fragment's handleViewEvent into a suspending MerchantPageEvent handler that must be
 * called from a coroutine.
 */
package com.calleria.merchantPage.presentation.page

private class EventReference(private val receiver: MerchantPageFragment) :
      suspend (MerchantPageEvent) -> Unit {
  public override suspend operator fun invoke(p1: MerchantPageEvent): Unit =
        receiver.handleViewEvent(p1)
}
