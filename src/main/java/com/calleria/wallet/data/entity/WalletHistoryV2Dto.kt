/*
 * Gson model for one wallet history entry. Every field is nullable, so a missing JSON key leaves
 * it null, and the nested enums map the server's lowercase strings to constants.
 */
package com.calleria.wallet.data.entity

import com.google.gson.annotations.SerializedName

data class WalletHistoryV2Dto(
    @SerializedName("type") val type: Type?,
    @SerializedName("type_text") val typeText: String?,
    @SerializedName("status") val status: Status?,
    @SerializedName("status_text") val statusText: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("amount") val amount: Double?,
    @SerializedName("order_id") val orderId: String?,
    @SerializedName("name") val name: String?,
) {
    enum class Type {
        @SerializedName("cashback") CASHBACK,
        @SerializedName("top_up") TOP_UP,
        @SerializedName("refund") REFUND,
        @SerializedName("transfer_income") TRANSFER_INCOME,
        @SerializedName("transfer_expense") TRANSFER_EXPENSE,
        @SerializedName("payment") PAYMENT,
        /**
         * This wire value contains spaces and must match exactly. Gson leaves type or status null
         * for any string not listed here.
         */
        @SerializedName("change in wallet") CHANGE_IN_WALLET,
    }

    enum class Status {
        @SerializedName("pending") PENDING,
        @SerializedName("completed") COMPLETED,
        @SerializedName("declined") DECLINED,
        @SerializedName("cancelled") CANCELLED,
    }
}
