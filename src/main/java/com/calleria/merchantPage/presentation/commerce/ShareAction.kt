/*
 * Wraps the fragment's shareMerchant call as a no-argument action callback.
 */
package com.calleria.merchantPage.presentation.commerce

private fun shareAction(fragment: CommerceMerchantPageFragment): () -> Unit =
    { fragment.shareMerchant() }
