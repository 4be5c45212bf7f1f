package com.calleria.merchantPage.presentation.page

/**
 * Suspending adapter passing each action to processEvents.
 */
private class EventReference(private val receiver: MerchantPageFragment) :
      suspend (MerchantPageAction) -> Unit {
  public override suspend operator fun invoke(p1: MerchantPageAction): Unit =
        receiver.processEvents(p1)
}
