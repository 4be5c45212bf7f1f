/*
 * Names two aggregation modes, COUNT and SUM, as enum constants.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity

enum class    Aggregation {
        COUNT , SUM
}
