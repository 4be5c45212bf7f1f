/*
 * Carries serializable progress toward a goal as completed and target amounts, with the
 * aggregation kind read from the aggregation_type JSON key.
 */
package app.rewards.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProgressDto(
    val completed: Double?,
    val target: Double?,
    @SerialName("aggregation_type")
    val aggregation: String?
) {
    /**
     * Yields the same text the generated data-class toString would give.
     */
    override fun toString(): String {
        return "ProgressDto(completed=$completed, target=$target, aggregation=$aggregation)"
    }
}
