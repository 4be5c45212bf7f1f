package com.calleria.core.merchant.ui

import android.view.View
import com.calleria.core.merchant.entity.Merchant

/**
 * Click handler for a search-result merchant row: forwards [merchant] to [onClick].
 */
internal class SearchResultMerchantClick(
    private val onClick: (Merchant) -> Unit,
    private val merchant: Merchant
) : (View) -> Unit {
    /**
     * Ignores the clicked view and always forwards the merchant captured at construction.
     */
    override fun invoke(view: View) {
        onClick(merchant)
    }
}
