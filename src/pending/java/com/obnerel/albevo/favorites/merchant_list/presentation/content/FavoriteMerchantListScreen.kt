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
import com.calleria.utils.isEmpty
import com.calleria.utils.isError
import com.calleria.utils.isLoading
import com.obnerel.albevo.favorites.merchant_list.presentation.FavoriteMerchantListUiState
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantItem
import com.albevo.core.ui_kit.common.AppBar
import app.ui.constants.Dimens
import app.ui.constants.DrawableIds
import app.ui.constants.IconSpecs
import ui.widgets.ActionButton
import ui.widgets.StatusBox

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
    // Collecting here ties paging to this composition; a new itemsFlow in uiState starts a fresh
    // collection.
    val items = uiState.value.itemsFlow.collectAsLazyPagingItems()

    val loadState = items.loadState

    val listState = rememberLazyListState()

    // True only while content (not the loading or error state) is shown
    val shouldShowScrollToTop by remember(loadState) {
        // The key is loadState, so the derived state is rebuilt on each load state change;
        // listState is read inside so the value also tracks scrolling.
        derivedStateOf {
            listState.e() &&
                    !loadState.isLoading() &&
                    !loadState.isError()
        }
    }

    Box {
        AppBar(
            title = uiState.value.title ?: "",
            backgroundColorRes = android.R.color.transparent,
            isRefreshing = shouldShowScrollToTop,
            onNavigationButtonClick = onNavigationButtonClick
        )

        val spacing = dimensionResource(Dimens.listSpacing)

        when {
            loadState.isLoading() -> {
                // Shows three placeholder rows while the first load runs.
                FavoriteMerchantListPlaceholder(3, spacing)
            }

            // Checked after loading, so an empty result only shows once loading is over.
            loadState.isEmpty(items.itemCount) -> {
                StatusBox(
                    IconSpecs.emptyStateTitle,
                    IconSpecs.emptyStateMessage,
                    DrawableIds.emptyStateImage,
                )
            }

            !loadState.isError() -> {
                MerchantListContent(
                    state = listState,
                    itemsProvider = items,
                    favoritesStatusesState = favoritesStatusesState,
                    deliveryType = uiState.value.deliveryType,
                    spacing = spacing,
                    onMerchantItemClick = onMerchantItemClick,
                    onFavoriteStateChanged = onFavoriteStateChanged
                )
                // Runs on every recomposition that shows content, so the callback must tolerate
                // repeated calls.
                onContentShown?.invoke()
            }

            else -> {
                // Any error state that is not loading or empty falls through to the retry action.
                ActionButton(onProblemActionButtonClick)
            }
        }

        onRefreshingChanged?.let {
            // Restarts on each load state change; snapshotFlow emits the current value first and
            // then each change.
            LaunchedEffect(loadState) {
                snapshotFlow { shouldShowScrollToTop }.collect { isRefreshing -> it(isRefreshing) }
            }
        }
    }
}
