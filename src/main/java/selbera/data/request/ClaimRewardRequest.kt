/*
 * Request body holding a single id, sent under the key quest_id.
 */
package selbeRa.data.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClaimRewardRequest(

    // Id of the quest
    @SerialName("quest_id")
    val id: Long
)
