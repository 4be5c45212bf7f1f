/*
 * Represents a group order member fetch as either a typed exception or a success carrying recently
 * joined members, a total member count and a kicked-off flag.
 */
package app.group.order

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.TypedException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMember

sealed interface GroupOrderMembersResult {
    data class GroupOrderMembersError(val exception: TypedException) : GroupOrderMembersResult {
        override fun toString(): String = "Error(exception=$exception)"
    }

    data class GroupOrderMembersSuccess(
        val lastJoinedMembers: List<GroupOrderMember>,
        val allMembersCount: Int,
        val isUserKickedOff: Boolean
    ) : GroupOrderMembersResult {
        /**
         * Like the error case, this prints a short "Success" label with all three fields instead
         * of the class name.
         */
        override fun toString(): String =
            "Success(lastJoinedMembers=$lastJoinedMembers, allMembersCount=$allMembersCount, isUserKickedOff=$isUserKickedOff)"
    }
}
