/*
 * Wraps the fragment's navigateToBusinessUnit call as a no-argument action.
 */
package com.calleria.merchantPage.presentation.commerce

private fun reviewsNavigationAction(fragment: CommerceMerchantPageFragment): () -> Unit =
    { fragment.navigateToBusinessUnit() }
