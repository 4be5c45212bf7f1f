/*
 * Builds a suspending callback that hands each merchant page event to the fragment's
 * processEvents.
 */
package com.calleria.merchantPage.presentation.commerce

import com.calleria.merchantPage.presentation.page.MerchantPageEvent

private fun productEventHandler(
    fragment: CommerceMerchantPageFragment,
): suspend (MerchantPageEvent) -> Unit =
    { event -> fragment.processEvents(event) }
