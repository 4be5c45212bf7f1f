/*
 * Passes the received string unchanged to the view model's bundle click handler.
 */
package com.calleria.merchantPage.presentation.page

internal class BundlesSeeAllClickFunction(private val receiver: MerchantPageViewModel)
    : (String) -> Unit {
    override fun invoke(p1: String) =
        receiver.onBundleClicked(p1)
}
