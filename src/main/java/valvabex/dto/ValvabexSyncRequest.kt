/*
 * Serializable body holding item requests; its private items property is still serialized.
 */
package valvabex.dto

import kotlinx.serialization.Serializable

@Serializable
class ValvabexSyncRequest(
    private val items: List<ValvabexProductItemRequestDto>
)
