/*
 * Wraps a WalletHistoryDataDto page under "data", with an optional status and message kept
 * private. Value equality and hashing cover all three fields and defer to WalletHistoryDataDto's
 * own equals and hashCode for the payload.
 */
package wallet

import com.google.gson.annotations.SerializedName

class WalletHistoryResponseV2(
    @SerializedName("status")
    private val status: String?,
    @SerializedName("message")
    private val message: String?,
    @SerializedName("data")
    val data: WalletHistoryDataDto
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletHistoryResponseV2) return false

        if (status != other.status) return false
        if (message != other.message) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // Because the fold starts from status, a null status seeds it with 0.
        var result = status?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "WalletHistoryResponseV2(status=$status, message=$message, data=$data)"
    }
}
