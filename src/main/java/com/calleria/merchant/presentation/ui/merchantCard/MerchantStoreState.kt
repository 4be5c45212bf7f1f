/*
 * The three kinds of item the merchant card list shows: a loading placeholder, a see-all item, or
 * a merchant with an optional subcategory.
 */
package com.calleria.merchant.presentation.ui.merchantCard

import nfv.category.model.NfvSubcategory

sealed interface MerchantStoreState {
    data object LoadingState : MerchantStoreState
    data object SeeAllState : MerchantStoreState
    data class DataState(
        val merchantData: NfvMerchantItem,
        val subcategory: NfvSubcategory? = null
    ) : MerchantStoreState
}
