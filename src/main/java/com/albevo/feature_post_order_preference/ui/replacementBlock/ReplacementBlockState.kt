/*
 * Holds the input for ReplacementBlock: isRefunded drives the checkbox, and the suggestions fill
 * the row.
 */
package com.albevo.feature_post_order_preference.ui.replacementBlock

import app.ui.catalog.SearchListItem
import orderitems.HorizontalOrderItem

data class ReplacementBlockState(
    val id: String,
    val removedOrderItem: HorizontalOrderItem,
    val hasErrorMessage: Boolean,
    val suggestions: List<SearchListItem.SelectableProductItem>,
    val isRefunded: Boolean,
)
