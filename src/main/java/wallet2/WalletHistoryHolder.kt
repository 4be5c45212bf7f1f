/*
 * Holds one page of wallet transactions, with current and last page numbers for paging, plus the
 * period's cashback, top-up and spending totals.
 */
package wallet2

import com.calleria.wallet.domain.entity.WalletHistoryItemV2

data class WalletHistoryHolder(
    val currentPage: Int,
    val lastPage: Int,
    val cashbackEarnedOnPeriod: Double,
    val topUpsOnPeriod: Double,
    val spendingsOnPeriod: Double,
    val transactions: List<WalletHistoryItemV2>,
)
