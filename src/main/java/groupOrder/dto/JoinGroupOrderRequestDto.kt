/*
 * Serializable request body that sends the group id under the JSON key group_id.
 */
package groupOrder.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class JoinGroupOrderRequestDto(
    @SerialName("group_id") private val groupId: Int
)
