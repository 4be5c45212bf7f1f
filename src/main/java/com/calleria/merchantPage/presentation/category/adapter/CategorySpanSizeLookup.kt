/*
 * Sets how many grid columns each list row spans, given a lookup from position to
 * CommerceListItem. Titles, missing-items feedback and banners span the full row, while products
 * and unknown types take one column.
 */
package com.calleria.merchantPage.presentation.category.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.albevo.product_card.CommerceListItem

internal class CategorySpanSizeLookup(
    isTablet: Boolean,
    private val getItem: (Int) -> CommerceListItem
) : GridLayoutManager.SpanSizeLookup() {

    /**
     * The grid is two columns wide on tablets and three otherwise, and full-width rows return this
     * whole count.
     */
    private val spanCount = if (isTablet) 2 else 3
    override fun getSpanSize(position: Int): Int {
        return when (getItem(position).itemId) {
            CommerceListItem.Type.TITLE.ordinal -> spanCount
            CommerceListItem.Type.PRODUCT.ordinal -> 1
            CommerceListItem.Type.MISSING_ITEMS_FEEDBACK.ordinal -> spanCount
            CommerceListItem.Type.BANNER.ordinal -> spanCount
            else -> 1
        }
    }

    fun getSpanCount(): Int = spanCount
}
