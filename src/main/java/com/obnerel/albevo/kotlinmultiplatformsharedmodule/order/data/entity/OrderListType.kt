/*
 * Sets whether an order list is ongoing or history, using lowercase JSON names.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class OrderListType {
    @SerialName("ongoing")
    ONGOING,

    @SerialName("history")
    HISTORY
}
