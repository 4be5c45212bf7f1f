/*
 * Handles a group order members result: on success it sends a LastJoinedMembersEvent built from
 * the total member count and the last joined members to the view model's navigation event, and on
 * an error result it does nothing.
 */
package com.calleria.cart.presentation.cart

import app.group.order.GroupOrderMembersResult

internal fun handleLastJoinedMembers(model: CartViewModel, result: GroupOrderMembersResult) {
    when (result) {
        is GroupOrderMembersResult.GroupOrderMembersError -> {
        }
        is GroupOrderMembersResult.GroupOrderMembersSuccess -> {
            model.navigationEvent.p(
                LastJoinedMembersEvent(
                    totalMembersCount = result.allMembersCount,
                    lastJoinedMembers = result.lastJoinedMembers
                ),
            )
        }
    }
}
