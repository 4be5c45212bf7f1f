/*
 * Renders the favorite merchant list screen as a title bar over one of four bodies chosen from the
 * paging load state. The paging flow in the UI state is collected into lazy items, and their load
 * state selects the placeholder, the empty view, the list content or the error view. A flag
 * derived from the scroll position raises the bar's elevation. Clicks and favorite toggles are
 * passed up through callbacks, and optional callbacks report when content is shown and forward the
 * derived flag.
 */
package com.obnerel.albevo.favorites.merchant_list.presentation.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.res.dimensionResource
import androidx.paging.compose.collectAsLazyPagingItems
import com.calleria.utils.isRefreshing as isEmpty
import com.calleria.utils.isErrorState
import com.calleria.utils.isLoadingState
import com.obnerel.albevo.favorites.merchant_list.presentation.FavoriteMerchantListUiState
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantItem
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.widgets.titledAppBar
import app.ui.constants.Dimens
import app.ui.constants.DrawableIds
import favoritesresources.FavoritesStrings as IconSpecs
import com.obnerel.albevo.favorites.common.FavoritesErrorContent
import com.obnerel.albevo.favorites.common.FavoritesEmptyContent

@Composable
internal fun FavoriteMerchantListScreen(
    uiState: State<FavoriteMerchantListUiState>,
    favoritesStatusesState: State<Map<String, Boolean>>,
    onNavigationButtonClick: () -> Unit,
    onFavoriteStateChanged: (MerchantItem, Boolean) -> Unit,
    onMerchantItemClick: (MerchantItem) -> Unit,
    onProblemActionButtonClick: () -> Unit,
    onRefreshingChanged: ((Boolean) -> Unit)? = null,
    onContentShown: (() -> Unit)? = null,
) {
    // These items and their load state drive every branch below as well as the derived flag.
    val items = uiState.value.itemsFlow.collectAsLazyPagingItems()

    val loadState = items.loadState

    val listState = rememberLazyListState()

    // True only while content (not the loading or error state) is shown
    val shouldShowScrollToTop by remember(loadState) {
        // Keyed on loadState, so the derivation is rebuilt when the load state changes; scrolling
        // alone updates it through canScrollBackward.
        derivedStateOf {
            listState.canScrollBackward &&
                    !loadState.isLoadingState &&
                    !loadState.isErrorState
        }
    }

    Box {
        // The bar gets 4dp elevation only while the flag is true, for example when loaded content
        // is scrolled down; otherwise it stays flat.
        titledAppBar(
            title = uiState.value.title ?: "",
            backgroundColor = colorResource(android.R.color.transparent),
            elevation = if (shouldShowScrollToTop) 4.dp else 0.dp,
            onNavigationClick = onNavigationButtonClick
        )

        val spacing = dimensionResource(Dimens.listSpacing)

        // Order matters: loading wins over empty, so a zero item count during the first load shows
        // the placeholder, and any state that is not an error shows the content.
        when {
            loadState.isLoadingState -> {
                // Shows three placeholder rows, spaced like the list.
                MerchantListPlaceholder(3, spacing)
            }

            loadState.isEmpty(items.itemCount) -> {
                FavoritesEmptyContent(
                    IconSpecs.emptyTitle,
                    IconSpecs.emptyDescription,
                    DrawableIds.emptyStateImage,
                )
            }

            !loadState.isErrorState -> {
                MerchantListContent(
                    listState = listState,
                    lazyPagingItems = items,
                    favoritesStatusesState = favoritesStatusesState,
                    deliveryType = uiState.value.deliveryType,
                    topPadding = spacing,
                    onItemClick = onMerchantItemClick,
                    onFavoriteStateChanged = onFavoriteStateChanged
                )
                // Called during composition, so it runs on every recomposition that reaches this
                // branch.
                onContentShown?.invoke()
            }

            else -> {
                FavoritesErrorContent(onProblemActionButtonClick)
            }
        }

        onRefreshingChanged?.let {
            // Restarted whenever loadState changes; each emitted value of shouldShowScrollToTop is
            // passed to the callback.
            LaunchedEffect(loadState) {
                snapshotFlow { shouldShowScrollToTop }.collect { isRefreshing -> it(isRefreshing) }
            }
        }
    }
}
