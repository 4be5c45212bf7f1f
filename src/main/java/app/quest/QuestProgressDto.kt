/*
 * Gson model of quest progress: a completed amount against a target, both doubles, plus an
 * aggregation type string.
 */
package app.quest

import com.google.gson.annotations.SerializedName

data class QuestProgressDto(
    @SerializedName("completed") val completed: Double?,
    @SerializedName("target") val target: Double?,
    @SerializedName("aggregation_type") val aggregation: String?
)
