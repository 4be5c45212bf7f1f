/*
 * Screen state for managing a group order; isDeleteButtonLoading defaults to false.
 */
package com.albevo.feature_group_order.presentation.manageGroupOrder

internal data class ManageGroupOrderState(
    val groupMembers: List<ManageGroupOrderUiItem>,
    val isDeleteButtonLoading: Boolean = false,
    val ownerName: String,
    val friendCount: Int,
)
