/*
 * Lists the navigation outcomes the manage-group-order screen can request. NavigateBack defaults
 * isGroupOrderDeleted to false, and NavigateToShareGroupOrder carries the launcher that
 * actionToShareGroupOrder needs.
 */
package com.albevo.feature_group_order.presentation.manageGroupOrder

import com.albevo.feature_group_order_contract.ShareGroupOrderLauncher

sealed interface ManageGroupOrderNavigationEvent {
    data class NavigateToError(val message: String): ManageGroupOrderNavigationEvent
    data class NavigateBack(val isGroupOrderDeleted: Boolean = false): ManageGroupOrderNavigationEvent
    data object NavigateToDeleteConfirmation: ManageGroupOrderNavigationEvent
    data class NavigateToShareGroupOrder(
        val shareGroupOrderLauncher: ShareGroupOrderLauncher,
    ): ManageGroupOrderNavigationEvent
}
