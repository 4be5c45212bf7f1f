/*
 * Renders the full list of bundles as a Compose screen driven by a controller's state flow. The
 * screen collects that state and crossfades between a centered spinner while Loading and the
 * loaded list. Above both it draws an app bar whose shadow blur animates in once the list scrolls.
 * LoadedState wires the controller's callbacks into a paginated lazy list with pull-to-refresh,
 * keyed by bundle id. The list state is created here rather than inside the list so the app bar
 * can read the same scroll position the list updates.
 */
package com.albevo.feature_bundle.presentation.all

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import resources.R
import bundle2.BundleProduct
import bundle3.BundleProductCount
import com.albevo.feature_bundle.presentation.widgets.BundleProductCard
import com.albevo.uicompose.extensions.advanceShadow
import com.albevo.uicompose.widgets.titledAppBar
import com.albevo.uicompose.widgets.pagination.renderPaginatedList

/**
 * Used as the list's side and bottom padding and, in pixels, as the scroll distance before the app
 * bar shadow appears.
 */
private val ContentPadding = 16.dp
/**
 * Used only as a top offset, added to the list's top padding and to the refresh indicator's top
 * padding.
 */
private val ExtraBottomSpacing = 56.dp
@Composable
fun AllBundlesScreen(
    controller: AllBundlesActions
) {
    val state by controller.state.collectAsStateWithLifecycle()
    val scrollState: LazyListState = rememberLazyListState()
    // Converted to pixels because firstVisibleItemScrollOffset is measured in pixels; at density
    // 2.0 the 16dp threshold is 32px.
    val bodyPx = with(LocalDensity.current) { ContentPadding.toPx() }
    // The app bar gets its shadow once the list has scrolled past the content padding
    val appBarElevation by remember {
        // derivedStateOf makes readers recompose only when the boolean flips, not on every
        // scrolled pixel.
        derivedStateOf {
            // At density 1.0, first item visible and scrolled 20px gives 20 >= 16, so true and a
            // 16dp blur; any later first item is always true.
            scrollState.firstVisibleItemIndex != 0 || scrollState.firstVisibleItemScrollOffset >= bodyPx
        }
    }.let { animateDpAsState(if (it.value) 16.dp else 0.dp, label = "") }
    Box(
        Modifier.fillMaxSize().background(colorResource(id = R.color.loading))
    ) {
        val currentState = state
        // The target is a boolean, so changes between two Loaded states recompose the list without
        // running a fade.
        Crossfade(
            targetState = currentState is AllBundlesState.Loading,
            modifier = Modifier.fillMaxSize(),
            label = ""
        ) { isLoading ->
            if (isLoading) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(
                        color = colorResource(R.color.filtersCount),
                    )
                }
            } else {
                LoadedState(
                    currentState as AllBundlesState.Loaded,
                    scrollState,
                    controller::onBundleClick,
                    controller::loadMore,
                    controller::onRefresh,
                    controller::onQuantityChanged
                )
            }
        }
        // Declared after the Crossfade inside the Box so it is drawn on top of the list content.
        titledAppBar(
            title = stringResource(id = R.string.bundle),
            onNavigationClick = controller::onBackClick,
            modifier = Modifier.advanceShadow(
                color = Color.Black.copy(alpha = .1f),
                blur = appBarElevation,
                offsetY = 4.dp,
                offsetX = 0.dp,
                spread = 0f
            ),
            showNavigationIcon = true
        )
    }
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
private fun BoxScope.LoadedState(
    state: AllBundlesState.Loaded,
    listState: LazyListState,
    onClickBundle: (BundleProduct) -> Unit,
    onLoadMore: () -> Unit,
    onRefresh: () -> Unit,
    onCountChanged: (BundleProductCount, Int) -> Unit,
) {
    // Remembered without keys, so the same lambda instance is passed on every recomposition and
    // keeps the callbacks captured on first composition.
    val content = remember<@Composable LazyItemScope.(BundleProductCount) -> Unit> {
        { item ->
            BundleProductCard(
                bundleProductCount = item,
                onClick = onClickBundle,
                onCountChanged = onCountChanged,
                modifier = Modifier.fillMaxWidth().animateItem()
            )
        }
    }
    // Shows the indicator while isRefreshing is true and calls onRefresh when the user pulls far
    // enough and releases.
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, onRefresh)
    renderPaginatedList(
        items = state.items,
        key = {
            it.item.bundleId
        },
        contentType = {
            "all_bundles_item"
        },
        content = content,
        isLoadingMore = state.isLoadingMore,
        onLoadMore = onLoadMore,
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
        state = listState,
        contentPaddings = PaddingValues(
            start = ContentPadding,
            top = ContentPadding + ExtraBottomSpacing,
            end = ContentPadding,
            bottom = ContentPadding
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    )

    // Declared after the list so it overlays it, pushed 56dp down to appear below the app bar.
    PullRefreshIndicator(
        state.isRefreshing, pullRefreshState,
        modifier = Modifier
            .align(Alignment.TopCenter)
            .padding(top = ExtraBottomSpacing),
    )
}
