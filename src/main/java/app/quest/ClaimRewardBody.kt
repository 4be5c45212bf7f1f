/*
 * Gson request body that sends a single quest id under the JSON key quest_id.
 */
package app.quest

import com.google.gson.annotations.SerializedName

data class ClaimRewardBody(
    @SerializedName("quest_id") val id: Long
)
