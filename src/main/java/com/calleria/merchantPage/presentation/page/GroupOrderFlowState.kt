/*
 * Closed set of three group order flow states; since it is sealed, a when over it is exhaustive
 * with three branches.
 */
package com.calleria.merchantPage.presentation.page

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMember

sealed interface GroupOrderFlowState {

    data class NotStarted(
        val showDivider: Boolean,
        val showTip: Boolean
    ) : GroupOrderFlowState

    /**
     * Only isGroupOrderCreated is required; the rest default to zero members, no name list and not
     * loading.
     */
    data class AdminFlow(
        val isGroupOrderCreated: Boolean,
        val membersCount: Int = 0,
        val newMemberNames: List<GroupOrderMember>? = null,
        val isLoading: Boolean = false
    ) : GroupOrderFlowState

    data class GuestFlow(
        val membersCount: Int,
        val isAlreadyJoined: Boolean
    ) : GroupOrderFlowState
}
