/*
 * Row kinds for a wallet list: headers, wallet history transactions and dividers.
 */
package app.model

import com.calleria.wallet.domain.entity.WalletHistoryItemV2

sealed class WalletListItem {
    data class HeaderItem(val text: Text) : WalletListItem()
    data class TransactionItem(val item: WalletHistoryItemV2) : WalletListItem()
    object DividerItem : WalletListItem()
}
