/*
 * Callbacks for menu item actions (click, add, delete) and index lookup. Optional arguments
 * default to null, and a deletion reports SourceType.MERCHANT unless the caller passes another
 * source.
 */
package com.albevo.feature_garrino_flash_sales.presentation.adapter

import com.calleria.store.cart.MenuData
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductDeleted.Params.SourceType

interface MenuActionListener {
    fun onMenuClicked(menuItemId: Int, position: Int? = null, screenName: String? = null)
    fun getMenuIndex(menuData: MenuData): Int
    fun onAddClicked(menuData: MenuData, id: String? = null, categoryId: Int? = null): Boolean
    fun onDeleteClicked(menuData: MenuData, sourceType: SourceType = SourceType.MERCHANT, position: Int? = null)
}
