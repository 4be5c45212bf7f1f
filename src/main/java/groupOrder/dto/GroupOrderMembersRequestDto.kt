/*
 * Serializable request holding one required group order id, which is still serialized although
 * private.
 */
package groupOrder.dto

import kotlinx.serialization.Serializable

@Serializable
class GroupOrderMembersRequestDto(
    private val groupOrderId: Int
)
