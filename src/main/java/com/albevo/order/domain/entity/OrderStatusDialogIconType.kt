/*
 * Names three icon kinds for an order status dialog: Time, ThumbsUp and HighDemand.
 */
package com.albevo.order.domain.entity

enum class OrderStatusDialogIconType {
    Time,
    ThumbsUp,
    HighDemand
}
