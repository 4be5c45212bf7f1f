/*
 * Maps integer flow codes to FlowType. fromValue scans the entries and returns null for an unknown
 * code such as 2.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.domain.entity

enum class FlowType(
    val value: Int,
) {
    Chat(0),
    AutomaticRefund(1)  ;

    companion object {
        fun fromValue(code: Int): FlowType? {
            return values().find {
                it.value == code
            }
        }
    }
}
