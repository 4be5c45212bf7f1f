/*
 * Three states, each also carrying a capitalized string in value.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation

enum class TipsRefundState(val value: String) {
    UNAVAILABLE("Unavailable"),
    REFUNDED("Refunded"),
    AVAILABLE("Available")
}
