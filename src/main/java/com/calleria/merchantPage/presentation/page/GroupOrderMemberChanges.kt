/*
 * Applies a group order members result to the view model's UI state. Errors are ignored. An admin
 * flow gets its member count and newly joined member names, and its loading flag is cleared. A
 * guest flow gets its member count. Any other state is left unchanged.
 */
package com.calleria.merchantPage.presentation.page

import app.group.order.GroupOrderMembersResult
import kotlinx.coroutines.flow.update

internal fun BaseMerchantPageViewModel.collectGroupOrderMemberChange(result: GroupOrderMembersResult) {
    when (result) {
        is GroupOrderMembersResult.GroupOrderMembersError -> {
        }

        is GroupOrderMembersResult.GroupOrderMembersSuccess -> {
            when (uiState.value) {
                is GroupOrderFlowState.AdminFlow -> {
                    uiState.update {
                        (it as GroupOrderFlowState.AdminFlow).copy(
                            isLoading = false,
                            membersCount = result.allMembersCount,
                            newMemberNames = result.lastJoinedMembers
                        )
                    }
                }

                is GroupOrderFlowState.GuestFlow -> {
                    // A removed guest has the cart reset, a login event sent, group order
                    // processing run again and the running job cancelled. The member count is
                    // still written afterwards.
                    if (result.isUserKickedOff) {
                        resetCart()
                        sendEvent(MerchantPageEvent.Login)
                        processGroupOrder()
                        groupOrderJob?.cancel()
                    }
                    uiState.update {
                        (it as GroupOrderFlowState.GuestFlow).copy(membersCount = result.allMembersCount)
                    }
                }

                else -> {}
            }
        }
    }
}
