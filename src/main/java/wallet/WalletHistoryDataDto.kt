/*
 * Holds one page of wallet history as Gson maps it: the current and last page numbers, period
 * totals for cashback, top-ups and spendings, and the list of transactions. Every field is
 * nullable, so callers must handle missing keys. equals and hashCode compare the transactions list
 * by content through List equality, which in turn depends on the element type's own equals.
 */
package wallet

import com.calleria.wallet.data.entity.WalletHistoryV2Dto
import com.google.gson.annotations.SerializedName

class WalletHistoryDataDto(
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("last_page")
    val lastPage: Int?,
    @SerializedName("cashback_earned_on_period")
    val cashbackEarnedOnPeriod: Double?,
    @SerializedName("top_ups_on_period")
    val topUpsOnPeriod: Double?,
    @SerializedName("spendings_on_period")
    val spendingsOnPeriod: Double?,
    @SerializedName("transactions")
    val transactions: List<WalletHistoryV2Dto>?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletHistoryDataDto) return false

        if (currentPage != other.currentPage) return false
        if (lastPage != other.lastPage) return false
        if (cashbackEarnedOnPeriod != other.cashbackEarnedOnPeriod) return false
        if (topUpsOnPeriod != other.topUpsOnPeriod) return false
        if (spendingsOnPeriod != other.spendingsOnPeriod) return false
        if (transactions != other.transactions) return false

        return true
    }

    override fun hashCode(): Int {
        // On a nullable Int, currentPage.hashCode() resolves to Kotlin's Any?.hashCode extension,
        // which returns 0 for null, so this line matches the ?: 0 pattern used below.
        var result = currentPage.hashCode()
        result = 31 * result + (lastPage?.hashCode() ?: 0)
        result = 31 * result + (cashbackEarnedOnPeriod?.hashCode() ?: 0)
        result = 31 * result + (topUpsOnPeriod?.hashCode() ?: 0)
        result = 31 * result + (spendingsOnPeriod?.hashCode() ?: 0)
        result = 31 * result + (transactions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WalletHistoryDataDto(currentPage=$currentPage, lastPage=$lastPage, cashbackEarnedOnPeriod=$cashbackEarnedOnPeriod, topUpsOnPeriod=$topUpsOnPeriod, spendingsOnPeriod=$spendingsOnPeriod, transactions=$transactions)"
    }
}
