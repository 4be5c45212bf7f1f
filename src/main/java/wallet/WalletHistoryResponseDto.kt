/*
 * Wraps a paged list of wallet transactions under "data". The success, message and page numbers
 * are kept private, so only the list is readable outside. The list is nullable: a null list hashes
 * as 0 and equals only another null list.
 */
package wallet

import com.google.gson.annotations.SerializedName

class WalletHistoryResponseDto(
    @SerializedName("success")
    private val success: Boolean,
    @SerializedName("message")
    private val message: String,
    @SerializedName("current_page")
    private val currentPage: Int,
    @SerializedName("last_page")
    private val lastPage: Int,
    @SerializedName("data")
    val data: List<WalletHistoryDto>?
) {
    /**
     * Equality includes the private fields, so two responses with the same data but different page
     * numbers are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletHistoryResponseDto) return false

        if (success != other.success) return false
        if (message != other.message) return false
        if (currentPage != other.currentPage) return false
        if (lastPage != other.lastPage) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = success.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + currentPage.hashCode()
        result = 31 * result + lastPage.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WalletHistoryResponseDto(success=$success, currency=$message, currentPage=$currentPage, lastPage=$lastPage, data=$data)"
    }
}
