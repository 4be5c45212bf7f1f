/*
 * Gson-mapped holder of an amount, a phone and a code, all strings and all private, so other code
 * can only build, compare or print it.
 */
package wallet

import com.google.gson.annotations.SerializedName

class WalletGiftRequest(
    @SerializedName("amount")
    private val amount: String,
    @SerializedName("phone")
    private val phone: String,
    @SerializedName("code")
    private val code: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletGiftRequest) return false

        if (amount != other.amount) return false
        if (phone != other.phone) return false
        if (code != other.code) return false

        return true
    }

    /**
     * All three fields are non-null, so each hashes directly with no null fallback, and the fold
     * follows declaration order.
     */
    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString(): String {
        return "WalletGiftRequest(amount=$amount, phone=$phone, code=$code)"
    }
}
