/*
 * Holds text plus a mandatory style, either DEFAULT or WARNING, with no default.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation

data class Status(
    val text: String,
    val style: Style
) {
    enum class Style {
        DEFAULT,
        WARNING
    }
}
