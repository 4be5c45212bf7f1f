package com.calleria.merchant.presentation.ui

/**
 * Payload returned by [FastFilterUiItemDiffCallback.getChangePayload] when only the selection state
 * of a [SelectableMarketplaceFastFilterUiItem] has changed.
 */
internal object SelectionChangedPayload
