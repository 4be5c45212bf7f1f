/*
 * Carries a wallet balance result mapped by Gson: a success flag, a currency, an optional numeric
 * balance and an optional display text. equals, hashCode and toString cover all four fields, which
 * gives it data-class-like value semantics.
 */
package wallet

import com.google.gson.annotations.SerializedName

class WalletBalanceDto(
    @SerializedName("success")
    val isSuccess: Boolean,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("balance")
    val balance: Double?,
    @SerializedName("balance_text")
    val balanceText: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletBalanceDto) return false

        if (isSuccess != other.isSuccess) return false
        if (currency != other.currency) return false
        if (balance != other.balance) return false
        if (balanceText != other.balanceText) return false

        return true
    }

    /**
     * Uses the usual multiply-by-31 fold in field order, and a nullable field adds 0 when it is
     * null.
     */
    override fun hashCode(): Int {
        var result = isSuccess.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + (balance?.hashCode() ?: 0)
        result = 31 * result + (balanceText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WalletBalanceDto(success=$isSuccess, currency=$currency, balance=$balance, balanceText=$balanceText)"
    }
}
