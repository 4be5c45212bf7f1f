/*
 * Row types for the manage screen's list: a guest row wrapping a member, or one shared owner row.
 */
package com.albevo.feature_group_order.presentation.manageGroupOrder

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMember

sealed interface ManageGroupOrderUiItem {

    data class GroupOrderMemberGuestUIItem(
        val groupOrderMember: GroupOrderMember
    ) : ManageGroupOrderUiItem

    data object GroupOrderOwnerUIItem : ManageGroupOrderUiItem
}
