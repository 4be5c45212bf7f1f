/*
 * Describes one wallet transaction as Gson maps it from JSON: the ids, type, amount and currency,
 * fee, sender and receiver with their ids, status, description, gateway, message and creation
 * time. The class does no parsing of the amount or createdAt strings. The hand-written equals,
 * hashCode and toString cover all eighteen fields in the same order, which gives value semantics.
 * A new field must be added to all three so that equal objects still hash alike.
 */
package wallet

import com.google.gson.annotations.SerializedName

class WalletHistoryDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("trans_id")
    val transId: String,
    @SerializedName("client_id")
    val clientId: Int,
    @SerializedName("customer_id")
    val customerId: Int?,
    @SerializedName("flag")
    val flag: Any?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("fee")
    val fee: Int,
    @SerializedName("sender")
    val sender: String?,
    @SerializedName("sender_id")
    val senderId: Int?,
    @SerializedName("receiver")
    val receiver: String?,
    @SerializedName("receiver_id")
    val receiverId: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("gateway")
    val gateway: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("created_at")
    val createdAt: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletHistoryDto) return false

        if (id != other.id) return false
        if (transId != other.transId) return false
        if (clientId != other.clientId) return false
        if (customerId != other.customerId) return false
        // flag is typed Any?, so Gson fills it with a generic value (a number, string, map or
        // list), and this comparison relies on that value's own equals.
        if (flag != other.flag) return false
        if (type != other.type) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (fee != other.fee) return false
        if (sender != other.sender) return false
        if (senderId != other.senderId) return false
        if (receiver != other.receiver) return false
        if (receiverId != other.receiverId) return false
        if (status != other.status) return false
        if (description != other.description) return false
        if (gateway != other.gateway) return false
        if (message != other.message) return false
        if (createdAt != other.createdAt) return false

        return true
    }

    override fun hashCode(): Int {
        // Non-null fields (id, transId, clientId, fee, createdAt) hash directly, while nullable
        // ones fall back to 0. For example, a null sender adds nothing before the next multiply by
        // 31.
        var result = id.hashCode()
        result = 31 * result + transId.hashCode()
        result = 31 * result + clientId.hashCode()
        // customerId is added directly rather than through hashCode. This gives the same number
        // because an Int's hash is its own value, and a null id contributes 0.
        result = 31 * result + (customerId ?: 0)
        result = 31 * result + (flag?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + fee.hashCode()
        result = 31 * result + (sender?.hashCode() ?: 0)
        result = 31 * result + (senderId?.hashCode() ?: 0)
        result = 31 * result + (receiver?.hashCode() ?: 0)
        result = 31 * result + (receiverId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (gateway?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + createdAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "WalletHistoryDto(id=$id, transId=$transId, clientId=$clientId, customerId=$customerId, flag=$flag, type=$type, amount=$amount, currency=$currency, fee=$fee, sender=$sender, senderId=$senderId, receiver=$receiver, receiverId=$receiverId, status=$status, description=$description, gateway=$gateway, message=$message, createdAt=$createdAt)"
    }
}
