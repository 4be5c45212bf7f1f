/*
 * Gson envelope for a quest list; data is null, not empty, when the key is missing.
 */
package app.quest

import com.google.gson.annotations.SerializedName

data class QuestsResponse(
    @SerializedName("data") val data: List<QuestDto>?,
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?
)
