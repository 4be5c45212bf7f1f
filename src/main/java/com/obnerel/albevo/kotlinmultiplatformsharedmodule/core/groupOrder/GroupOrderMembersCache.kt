package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.groupOrder

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMember

/**
 * This interface provides the contract for caching the group order members
 */
interface GroupOrderMembersCache {
    /**
     * Saves a group of members in the cahce. Note, that when the provided data is null
     * the implementation will solely remove the current set in the cache.
     */
    suspend fun setGroupOrderMembers(groupOrderMembers: List<GroupOrderMember>?)

    /**
     * Gets the cached group order members.
     */
    suspend fun getGroupOrderMembers(): List<GroupOrderMember>?
}
