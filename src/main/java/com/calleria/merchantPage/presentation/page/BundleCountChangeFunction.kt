/*
 * Function value that forwards a bundle product count and an integer, unchanged, to the fragment's
 * bundle quantity handler.
 */
package com.calleria.merchantPage.presentation.page

import bundle3.BundleProductCount

internal class BundleCountChangeFunction(private val receiver: MerchantPageFragment)
    : (BundleProductCount, Int) -> Unit {
    override fun invoke(p1: BundleProductCount, p2: Int) =
        receiver.onBundleQuantityChanged(p1, p2)
}
