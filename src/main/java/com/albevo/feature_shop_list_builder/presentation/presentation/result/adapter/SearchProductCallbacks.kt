/*
 * Declares what a product row calls to read a product's count, report menu clicks and deletions,
 * register a listener for count changes, and check whether a count may change.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.result.adapter

import com.calleria.store.cart.MenuData
import com.albevo.analytics.constants.AnalyticsConstants

interface SearchProductCallbacks {
    fun countOf(product: MenuData): Int

    fun onMenuClicked(position: Int, quantity: Int? = null)

    fun onDeleteClicked(
        product: MenuData,
        sourceType: AnalyticsConstants.Events.ProductDeleted.Params.SourceType = AnalyticsConstants.Events.ProductDeleted.Params.SourceType.MERCHANT,
        position: Int? = null
    )

    fun setOnCountChanged(onCountChanged: (quantity: Int) -> Unit)
    fun canChangeCount(product: MenuData, count: Int?): Boolean
}
