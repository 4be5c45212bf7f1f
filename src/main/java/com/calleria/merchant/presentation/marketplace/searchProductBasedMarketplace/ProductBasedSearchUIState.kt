/*
 * Holds everything the product-based search screen draws: the query text, loading and feature
 * flags, the chosen category and the category list, the button state, and flows of restricted-zone
 * banner results and paged product results.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace

import marketplace.state.GaldaDorState
import androidx.paging.PagingData
import app.catalog.model.ProductItem
import app.result2.Result2
import com.obnerel.albevo.core.marketplace.domain.entity.MarketplaceCategoryItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import fenterix.model.ZoneBanner

/**
 * Fields without defaults must be given on every construction, and copy() keeps the same flow
 * instances because data class copies are shallow.
 */
data class ProductBasedSearchUIState(
    val query: String = "",
    val isLoading: Boolean = false,
    val updateKey: Long? = null,
    val isCategoriesInProductBasedSearchFeatureEnabled: Boolean = false,
    val showSearchEverywhereButton: Boolean = false,
    val isTreeCategoryChooseViewEnabled: Boolean,
    val selectedCategoryName: String,
    val selectedCategoryItems: Set<String>,
    val restrictedZoneFlow: StateFlow<Result2<ZoneBanner>?>,
    val resultFlow: Flow<PagingData<ProductItem>>,
    val buttonState: GaldaDorState = GaldaDorState.GaldaDorEmpty,
    val categoryItems: List<MarketplaceCategoryItem>
)
