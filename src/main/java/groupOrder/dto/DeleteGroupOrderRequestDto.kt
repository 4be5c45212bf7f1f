/*
 * Request body whose non-null group_id and member_id are both required.
 */
package groupOrder.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
 class DeleteGroupOrderRequestDto (
    @SerialName("group_id") val groupId: Int ,
    @SerialName("member_id")val memberId: Int
)
