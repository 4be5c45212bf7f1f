/*
 * No-argument callback that tells the fragment to open the merchant info.
 */
package com.calleria.merchantPage.presentation.page

internal class MerchantDetailsFunction(private val receiver: MerchantPageFragment): () -> Unit {
    override fun invoke() = receiver.openMerchantInfo()
}
