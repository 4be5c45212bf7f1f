package app.model

import com.calleria.wallet.domain.entity.WalletHistoryItemV2

internal sealed class WalletListItem {
    data class Header(val text: Text) : WalletListItem()
    data class HistoryItem(val item: WalletHistoryItemV2) : WalletListItem()
    /**
     * A single shared instance, since a divider carries no data.
     */
    object DividerItem : WalletListItem()
}
