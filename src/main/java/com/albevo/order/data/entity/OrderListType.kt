/*
 * The two order-list kinds, serialized by Gson as "ongoing" and "history".
 */
package com.albevo.order.data.entity

import com.google.gson.annotations.SerializedName

enum class OrderListType {
    @SerializedName("ongoing")
    ONGOING,

    @SerializedName("history")
    HISTORY
}
