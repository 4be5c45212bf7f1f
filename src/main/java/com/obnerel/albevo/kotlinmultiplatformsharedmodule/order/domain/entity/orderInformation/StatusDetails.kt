/*
 * Holds name and value strings with a required style, DEFAULT or COPYABLE, and no default.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation

data class StatusDetails(
    val name: String,
    val value: String,
    val style: Style
) {
    enum class Style {
        DEFAULT,
        COPYABLE
    }
}
