/*
 * Declares the two user actions the start-group-order screen sends to its controller.
 */
package com.albevo.feature_group_order.presentation.startGroupOrder

interface StartGroupOrderActions {
    fun onClickCreateGroupOrder()
    fun onCancelClick()
}
