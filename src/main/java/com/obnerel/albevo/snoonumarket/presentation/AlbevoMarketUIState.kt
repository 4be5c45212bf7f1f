/*
 * Holds one immutable snapshot of the market screen: its feature switches, the selected tab, the
 * set of error kinds, static category content, the top product strip, and the flows for the
 * restricted-zone banner and the paged products.
 */
package com.obnerel.albevo.snoonumarket.presentation

import androidx.paging.PagingData
import app.catalog.model.ProductItem
import app.catalog2.CategoryWithSubcategories
import app.result2.Result2
import com.albevo.uicompose.widgets.tabs.SegmentedTabItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import fenterix.model.ZoneBanner
import java.util.EnumSet

/**
 * tabSelected takes its default from isTabsEnabled, which is declared before it. With tabs off the
 * default is -1, meaning no tab is selected; otherwise it is 0.
 */
data class AlbevoMarketUIState(
    val isTabsEnabled: Boolean,
    val isProductListEnabled: Boolean,
    val tabSelected: Int = if (isTabsEnabled) 0 else -1,
    val isError: Boolean = false,
    val isTimeBannerEnabled: Boolean,
    val error: EnumSet<ErrorType> = EnumSet.noneOf(ErrorType::class.java),
    val updateKey: Long? = null,
    val staticContent: CategoryWithSubcategories? = null,
    val topDynamicContent: Result2<List<ProductItem>> = Result2.Loading,
    val tabs: List<SegmentedTabItem>? = null,
    val restrictedZoneFlow: StateFlow<Result2<ZoneBanner>?>,
    val resultFlow: Flow<PagingData<ProductItem>>,
)
