/*
 * Serializable wrapper for a nullable member list, keyed as membersList because no SerialName is
 * set.
 */
package groupOrder.dto

import kotlinx.serialization.Serializable

@Serializable
data class MembersListDto(
    val membersList: List<GroupOrderMemberDto>?
)
