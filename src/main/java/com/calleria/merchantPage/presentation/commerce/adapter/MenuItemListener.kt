/*
 * Extends CategoryListener with the callbacks that product cards and bundle rows use to read and
 * change cart state and to report taps for analytics.
 */
package com.calleria.merchantPage.presentation.commerce.adapter

import bundle2.BundleProduct
import bundle3.BundleProductCount
import com.calleria.store.cart.MenuData
import com.albevo.analytics.constants.AnalyticsConstants

interface MenuItemListener: CategoryListener {
    /**
     * How many of this menu item the cart holds; product cards start their counters from it.
     */
    fun getItemQuantity(menuData: MenuData): Int
    fun isExpanded(): Boolean
    fun hasPendingUpdate(): Boolean
    /**
     * Returns a Boolean to the caller. Unlike onDeleteClicked, every parameter here has no
     * default, so callers pass each one, even as null.
     */
    fun onAddToCartClicked(
        menuData: MenuData,
        sourceType: AnalyticsConstants.Events.ProductAdded.Params.SourceType,
        menuId: String?,
        position: Int?,
        quantity: Int?
    ): Boolean
    /**
     * Defaults the source to MERCHANT and the ids to null, so merchant page callers can pass only
     * the menu data.
     */
    fun onDeleteClicked(
        menuData: MenuData,
        sourceType: AnalyticsConstants.Events.ProductDeleted.Params.SourceType = AnalyticsConstants.Events.ProductDeleted.Params.SourceType.MERCHANT,
        menuId: String? = null,
        position: Int? = null,
        quantity: Int? = null
    )
    fun onScrollStateSaved()
    /** The favourite products and shopping list buttons above the subcategories. */
    fun onFavoriteClick()
    fun onShoppingListClick()
    /**
     * Like onDeleteClicked, this defaults to the MERCHANT source with null ids.
     */
    fun onMenuClicked(
        index: Int,
        sourceType: AnalyticsConstants.Events.ProductPageViewed.Params.SourceType = AnalyticsConstants.Events.ProductPageViewed.Params.SourceType.MERCHANT,
        menuId: String? = null,
        position: Int? = null,
        quantity: Int? = null
    )
    fun onRetryClicked()
    fun onRefresh()
    /**
     * Receives the updated bundle count along with its index in the list.
     */
    fun onItemChanged(item: BundleProductCount, index: Int)
    fun onItemSelected(item: BundleProduct)
    fun onSelectionChanged(text: String, selected: Boolean)
    fun onTextEntered(text: String)
    fun onSpecialEventBannerPressed(sourceType: AnalyticsConstants.Events.SpecialEventBannerPressed.SourceType, bannerId: String)
}
