/*
 * Completed and target amounts held as Doubles and tagged with an Aggregation value.
 */
package app.rewards.model

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.Aggregation

data class Progress(
    val completed: Double,
    val target: Double,
    val aggregation: Aggregation,
)
