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
import app.ui.constants.IconSpecs
import com.calleria.utils.isErrorState
import com.calleria.utils.isLoadingState
import com.calleria.utils.isRefreshingFirstItem
import com.obnerel.albevo.favorites.product_list.presentation.FavoriteProductListUiState
import com.albevo.core.ui_kit.common.TopAppBar
import ui.widgets.ActionButton
import ui.widgets.StatusBox
import vectorres.dimensionResource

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
    // Keyed on loadState so the derived value is rebuilt whenever paging load status changes;
    // gridState alone is read through snapshot state.
    val canLoadMore =
        remember(loadState) {
            derivedStateOf {
                // More can load only when the grid can still scroll forward and paging is neither
                // loading nor in error.
                gridState.canScrollForward && !loadState.isLoadingState() && !loadState.isErrorState()
            }
        }

    Box(
        modifier = Modifier,
    ) {
        TopAppBar(
            screenTitle = uiState.value.title ?: "",
            backgroundColorRes = android.R.color.transparent,
            isElevated = canLoadMore.value,
            onNavigationButtonClick = onNavigationButtonClick,
        )
        val gridSpacingDp = dimensionResource(Dimens.gridSpacing)
        // Order matters: loading wins over the refresh status box, which wins over the error
        // button; the list shows only when none apply.
        when {
            loadState.isLoadingState() ->
                LoadingPlaceholders(
                    numberOfItems = 4,
                    gridSpacingDp = gridSpacingDp,
                )
            loadState.isRefreshingFirstItem(collectedProducts.itemCount) ->
                StatusBox(
                    iconRes = IconSpecs.iconRes,
                    badgeIcon = IconSpecs.badgeRes,
                    mainIcon = DrawableIds.fileIcon,
                )
            loadState.isErrorState() ->
                ActionButton(onClick = onProblemActionButtonClick)
            else -> {
                ProductListContent(
                    gridState = gridState,
                    products = collectedProducts,
                    cartCountDataState = cartCountDataState,
                    favoritesStatusesState = favoritesStatusesState,
                    gridSpacingDp = gridSpacingDp,
                    onProductItemClick = onProductItemClick,
                    onSpan = { _, _ -> },
                    onFavoritePressed = onFavoriteStateChanged,
                )
                // Called on every composition that shows the list, so the callback can fire more
                // than once.
                onListReady?.invoke()
            }
        }

        // Without a listener no effect is launched; with one, collection restarts each time
        // loadState changes.
        onCanLoadMoreChanged?.let { onChanged ->
            LaunchedEffect(loadState) {
                // snapshotFlow emits only when the value differs from the last emitted one, so
                // repeated equal values are dropped.
                snapshotFlow { canLoadMore.value }.collect { canLoadMore -> onChanged(canLoadMore) }
            }
        }
    }
}
