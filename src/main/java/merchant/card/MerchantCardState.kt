/*
 * Merchant card states: a loading placeholder, or loaded merchant data to display.
 */
package merchant.card

import com.calleria.merchant.presentation.ui.merchantCard.NfvMerchantItem

sealed interface MerchantCardState {

    data object LoadingState : MerchantCardState

    data class DataState(val merchantData: NfvMerchantItem) : MerchantCardState

}
