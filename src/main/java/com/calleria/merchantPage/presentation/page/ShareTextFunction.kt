/*
 * No-argument callback that asks the fragment to share the merchant.
 */
package com.calleria.merchantPage.presentation.page

internal class ShareTextFunction(private val receiver: MerchantPageFragment): () -> Unit {
    override fun invoke() = receiver.shareMerchant()
}
