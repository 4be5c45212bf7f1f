/*
 * Forwards each bundle product it receives straight to the view model's selection sender.
 */
package com.calleria.merchantPage.presentation.page

import bundle2.BundleProduct

internal class BundleItemClickFunction(private val receiver: MerchantPageViewModel)
    : (BundleProduct) -> Unit {
    override fun invoke(p1: BundleProduct) =
        receiver.sendBundleProductSelected(p1)
}
