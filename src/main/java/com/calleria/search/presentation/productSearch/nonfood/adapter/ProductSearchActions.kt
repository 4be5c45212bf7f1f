/*
 * Callbacks that a product search list calls for chip taps, adding and removing menu items,
 * checking availability and quantity, and clearing everything.
 */
package com.calleria.search.presentation.productSearch.nonfood.adapter

import com.calleria.store.cart.MenuData
import com.calleria.ui.components.SubcategoryChip
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductPageViewed.Params.SourceType

interface ProductSearchActions {
    fun onViewActionClicked(chip: SubcategoryChip, sourceType: String)
    /**
     * Returns a Boolean; callers that omit sourceType report the in-merchant search source.
     */
    fun onAddClicked(
        menuData: MenuData,
        sourceType: String = SourceType.IN_MERCHANT_SEARCH.toString()
    ): Boolean

    fun isAvailable(menuData: MenuData): Boolean
    fun getQuantity(menuData: MenuData): Int
    fun onRemoveClicked(menuData: MenuData)
    fun onClearAll()
}
