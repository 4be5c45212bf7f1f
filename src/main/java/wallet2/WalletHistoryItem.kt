/*
 * Holds one wallet transaction record, mostly nullable text fields, with a derived top-up flag.
 */
package wallet2

data class WalletHistoryItem(
    val id: Int,
    val transId: String,
    val clientId: Int,
    val customerId: Int?,
    val flag: Any?,
    val type: String?,
    val amount: String?,
    val currency: String?,
    val fee: Int,
    val sender: String?,
    val senderId: Int?,
    val receiver: String?,
    val receiverId: Int?,
    val status: String?,
    val description: String?,
    val gateway: String?,
    val message: String?,
    val createdAt: String
) {
    /**
     * True only when type is exactly "topup"; the match is case-sensitive and null gives false.
     */
    val isTopUp: Boolean
        get() = type == "topup"
}
