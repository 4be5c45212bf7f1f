/*
 * Actions the manage-group-order screen reports: deleting the group or a member, going back, or
 * closing.
 */
package com.albevo.feature_group_order.presentation.manageGroupOrder

interface ManageGroupOrderCallbacks {
    fun onClickDeleteGroup()

    fun onBackPressed()

    fun onClickDeleteMember(itemId: Int)

    fun onClickClose()
}
