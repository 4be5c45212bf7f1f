/*
 * One-off events the view model emits: go back, continue with the owner flag, or open a URL.
 */
package com.albevo.feature_group_order.presentation.shareGroupOrder

sealed interface ShareGroupOrderEvent {
    data object NavigateBack : ShareGroupOrderEvent

    class ShowQrCode(val value: Boolean) : ShareGroupOrderEvent

    class OpenDeeplink(val url: String) : ShareGroupOrderEvent
}
