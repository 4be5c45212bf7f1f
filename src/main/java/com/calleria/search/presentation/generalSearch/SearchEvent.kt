/*
 * Groups search screen events as plain classes under one marker interface, so handlers can branch
 * on the concrete type.
 */
package com.calleria.search.presentation.generalSearch

import app.catalog.Category
import com.calleria.core.merchant.entity.ProductViewType
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType

interface SearchEvent {

    class TitledCategory(val title: String, val category: Category?) : SearchEvent

    class SubCategorySelected(val subCategoryId: String) : SearchEvent

    class TitleSelected(val title: String) : SearchEvent

    class SearchTermSelected(val term: String) : SearchEvent

    class SearchTermSubmitted(val term: String) : SearchEvent

    /**
     * Only categoryId, sourceType and productViewType are required; position, query and title
     * default to null when the request has none.
     */
    class ProductsRequest(
        val categoryId: Int,
        val sourceType: SourceType,
        val productViewType: ProductViewType,
        val position: Int? = null,
        val query: String? = null,
        val title: String? = null
    ) : SearchEvent
}
