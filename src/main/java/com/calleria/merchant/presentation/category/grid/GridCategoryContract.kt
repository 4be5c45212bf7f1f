/*
 * Supplies grid items, filter entries and the visible range, and accepts the selected item.
 */
package com.calleria.merchant.presentation.category.grid

import com.calleria.core.merchant.ui.filter.widgets.FilterItem
import app.merchant.grid.MerchantGroupItem

interface GridCategoryContract {
    fun getItems(): List<MerchantGroupItem>
    fun getFilterItems(): List<FilterItem.Base>
    fun selectItem(item: MerchantGroupItem)
    /**
     * The scroll listener reads this as first visible index, middle index and max item count.
     */
    fun getVisibleRange(): Array<Int>
}
