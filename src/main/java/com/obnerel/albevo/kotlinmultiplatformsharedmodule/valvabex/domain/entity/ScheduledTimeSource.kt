/*
 * Three schedule time sources, each paired with a lowercase apiValue string.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity

enum class ScheduledTimeSource(val apiValue: String) {
    NONE("none"),
    MANUAL("manual"),
    AUTO("auto");

    companion object
}
