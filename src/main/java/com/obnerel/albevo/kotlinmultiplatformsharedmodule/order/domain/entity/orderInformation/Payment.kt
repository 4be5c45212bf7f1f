/*
 * Pairs a name with a string value, plus a style that falls back to DEFAULT when omitted.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation

data class Payment(
    val name: String,
    val value: String,
    val style: Style = Style.DEFAULT
) {
    enum class Style {
        DEFAULT,
        CASHBACK,
        TIPS
    }
}
