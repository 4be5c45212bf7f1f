/*
 * Navigation requests the start screen can emit: go back, show an error with its message, or open
 * sharing with a ShareGroupOrderLauncher.
 */
package com.albevo.feature_group_order.presentation.startGroupOrder

import com.albevo.feature_group_order_contract.ShareGroupOrderLauncher

sealed interface StartGroupOrderNavigationEvent {
    object NavigateBackEvent: StartGroupOrderNavigationEvent
    data class NavigateToErrorScreen(val errorMessage: String): StartGroupOrderNavigationEvent
    data class NavigateToShareScreen(val shareGroupOrderLauncher: ShareGroupOrderLauncher): StartGroupOrderNavigationEvent
}
