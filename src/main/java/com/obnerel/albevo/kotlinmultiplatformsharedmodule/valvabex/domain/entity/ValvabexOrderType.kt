/*
 * Three order timing kinds, each paired with a lowercase apiValue string.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity

enum class ValvabexOrderType(val apiValue: String) {
    NOW("now"),
    SCHEDULED("scheduled"),
    NEXT_DAY("next_day");

    companion object
}
