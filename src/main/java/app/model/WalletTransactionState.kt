/*
 * Snapshot of wallet history paging and period totals, holding both the display rows and the
 * domain items behind them.
 */
package app.model

import com.calleria.wallet.domain.entity.WalletHistoryItemV2

data class WalletTransactionState(
    val cashbackEarnedOnPeriod: Double,
    val topUpsOnPeriod: Double,
    val spendingsOnPeriod: Double,
    val lastPage: Int,
    val currentPage: Int,
    val items: List<WalletListItem>,
    val domainItems: List<WalletHistoryItemV2>,
)
