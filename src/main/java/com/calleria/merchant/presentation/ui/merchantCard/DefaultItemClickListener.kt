/*
 * Click handler for a merchant card state that ignores every call it gets.
 */
package com.calleria.merchant.presentation.ui.merchantCard

import merchant.card.MerchantCardState

internal object DefaultItemClickListener : (MerchantCardState) -> Unit {
    override operator fun invoke(state: MerchantCardState) {
        // Do nothing
    }
}
