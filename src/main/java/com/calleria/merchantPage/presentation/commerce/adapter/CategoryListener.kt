/*
 * Callback for a category tap, carrying the tapped index and view type plus optional analytics
 * values that all default to null.
 */
package com.calleria.merchantPage.presentation.commerce.adapter

import com.calleria.core.merchant.entity.CategoryViewType
import com.albevo.analytics.constants.AnalyticsConstants

interface CategoryListener {
    /**
     * Only title has no default, so every caller must pass it, even as null.
     */
    fun onCategoryClicked(
        index: Int,
        categoryViewType: CategoryViewType,
        source: AnalyticsConstants.Events.MenuCategoryViewed.Params.Source? = null,
        title: String?,
        buttonType: AnalyticsConstants.Events.SeeAllViewed.Params.ButtonType? = null,
        carouselType: AnalyticsConstants.Events.SeeAllViewed.Params.CarouselType? = null,
        categorySetType: AnalyticsConstants.Events.MenuCategoryViewed.Params.CategorySetType? = null
    )
}
