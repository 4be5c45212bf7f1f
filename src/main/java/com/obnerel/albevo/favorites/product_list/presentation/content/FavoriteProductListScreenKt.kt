/*
 * Renders the favorite product list screen by collecting the paging flow from uiState and choosing
 * one body from the load state. A transparent top bar sits above that body, and its elevation
 * follows whether the grid can still scroll forward. The same canLoadMore value also feeds an
 * optional callback through a snapshot flow.
 */
package com.obnerel.albevo.favorites.product_list.presentation.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.paging.compose.collectAsLazyPagingItems
import app.cart.CartCountMap
import app.cart4.ValvabexProductCardInfo
import app.ui.constants.Dimens
import app.ui.constants.DrawableIds
import favoritesresources.FavoritesStrings as IconSpecs
import com.calleria.utils.isErrorState
import com.calleria.utils.isLoadingState
import com.calleria.utils.isRefreshing as isRefreshingFirstItem
import com.obnerel.albevo.favorites.product_list.presentation.FavoriteProductListUiState
import com.albevo.uicompose.widgets.titledAppBar as TopAppBar
import com.obnerel.albevo.favorites.common.FavoritesErrorContent as ActionButton
import com.obnerel.albevo.favorites.common.FavoritesEmptyContent as StatusBox
import vectorres.dimensionResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

@Composable
fun FavoriteProductListScreen(
    uiState: State<FavoriteProductListUiState>,
    cartCountDataState: State<CartCountMap>,
    favoritesStatusesState: State<Map<String, Boolean>>,
    onNavigationButtonClick: () -> Unit,
    onFavoriteStateChanged: (product: ValvabexProductCardInfo, isFavorite: Boolean) -> Unit,
    onProductItemClick: (product: ValvabexProductCardInfo) -> Unit,
    onProblemActionButtonClick: () -> Unit,
    onCanLoadMoreChanged: ((canLoadMore: Boolean) -> Unit)? = null,
    onListReady: (() -> Unit)? = null,
) {
    val collectedProducts = uiState.value.itemsFlow.collectAsLazyPagingItems()

    val loadState = collectedProducts.loadState
    val gridState = rememberLazyGridState()
    // Keyed on loadState, so the derived state is rebuilt for each new load state, while its read
    // of gridState.canScrollForward makes scrolling alone update it. At the grid end it is false
    // whatever the load state.
    val canLoadMore =
        remember(loadState) {
            derivedStateOf {
                gridState.canScrollForward && !loadState.isLoadingState && !loadState.isErrorState
            }
        }

    Box(
        modifier = Modifier,
    ) {
        // A null title shows as empty, and elevation is 4dp only while canLoadMore is true.
        TopAppBar(
            title = uiState.value.title ?: "",
            backgroundColor = colorResource(android.R.color.transparent),
            elevation = if (canLoadMore.value) 4.dp else 0.dp,
            onNavigationClick = onNavigationButtonClick,
        )
        val gridSpacingDp = dimensionResource(Dimens.gridSpacing)
        // Order matters: a state matching both isLoadingState and isErrorState shows placeholders,
        // and the grid appears only when no check matches.
        when {
            loadState.isLoadingState ->
                LoadingPlaceholders(
                    count = 4,
                    spacing = gridSpacingDp,
                )
            loadState.isRefreshingFirstItem(collectedProducts.itemCount) ->
                StatusBox(
                    IconSpecs.emptyTitle,
                    IconSpecs.emptyDescription,
                    DrawableIds.fileIcon,
                )
            loadState.isErrorState ->
                ActionButton(onAction = onProblemActionButtonClick)
            else -> {
                // onCountChanged drops count changes, and onListReady runs from composition, so it
                // fires on every recomposition of this branch.
                ProductListGrid(
                    gridState = gridState,
                    lazyPagingItems = collectedProducts,
                    cartCountDataState = cartCountDataState,
                    favoritesStatusesState = favoritesStatusesState,
                    spacing = gridSpacingDp,
                    onItemClick = onProductItemClick,
                    onCountChanged = { _, _ -> },
                    onFavoriteStateChanged = onFavoriteStateChanged,
                )
                onListReady?.invoke()
            }
        }

        // Launched only when a callback is given; the collector restarts with each loadState and
        // keeps the onChanged it started with until then.
        onCanLoadMoreChanged?.let { onChanged ->
            LaunchedEffect(loadState) {
                // snapshotFlow emits the current value first and then only changed values, so the
                // callback sees transitions, not every frame.
                snapshotFlow { canLoadMore.value }.collect { canLoadMore -> onChanged(canLoadMore) }
            }
        }
    }
}
