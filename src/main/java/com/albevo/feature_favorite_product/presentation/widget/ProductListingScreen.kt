/*
 * Builds the favorites screen: a Scaffold whose top bar shows the favorites title and a back icon
 * wired to the screen contract, and a body chosen from the current FavoritesUiState.
 * ProductListingScreen gives the body its padding, size and background, then hands off to
 * ListingContent. ListingContent maps each state variant to one widget: a product listing, a
 * recommendation grid, the empty placeholder, a problem view or a loading box. The same contract
 * object goes down to the listing and grid widgets as their counter contract.
 */
package com.albevo.feature_favorite_product.presentation.widget

import com.albevo.uicompose.widgets.problem.ProblemComponentState
import uiresources.ColorResources
import uiresources.ImageResources
import uiresources.StringResources
import productlist.FavoritesUiState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.albevo.feature_favorite_product.presentation.FavoriteProductScreen
import com.albevo.uicompose.widgets.topbar.TopBar
import com.albevo.uicompose.widgets.topbar.TopBarCornerState
import com.albevo.uicompose.widgets.topbar.TopBarState
import com.albevo.uicompose.widgets.topbar.TopBarTitleState

@Composable
internal fun ProductListingScreen(
    state: FavoritesUiState,
    contract: FavoriteProductScreen,
    modifier: Modifier
) {
    // The Scaffold's contentPadding is applied before fillMaxSize and background, so the body
    // starts below the top bar and the content background does not paint under it.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                TopBarState(
                    titleState = TopBarTitleState(titleResId = StringResources.favoritesTitle),
                    startSideState = TopBarCornerState(
                        iconResId = ImageResources.backIcon,
                        clickListener = contract::showLoading,
                    ),
                )
            )
        },
        backgroundColor = colorResource(ColorResources.screenBackground),
        content = { contentPadding ->
            ListingContent(
                state = state,
                contract = contract,
                modifier = Modifier
                    .padding(contentPadding)
                    .fillMaxSize()
                    .background(colorResource(ColorResources.contentBackground)),
            )
        },
    )
}

/**
 * The state's useBiggerCards flag is passed on as interactive for favorites and as showCounter for
 * recommendations.
 */
@Composable
internal fun ListingContent(
    state: FavoritesUiState,
    contract: FavoriteProductScreen,
    modifier: Modifier
) {
    // Every branch except the error branch receives the padded, filled modifier. ProblemContent is
    // given only its state.
    when (state) {
        is FavoritesUiState.Favorites ->
            ProductListingWithBackground(
                itemList = state.items,
                counterContract = contract,
                modifier = modifier,
                interactive = state.useBiggerCards,
            )

        is FavoritesUiState.EmptyProductsWithRecommendation ->
            RecommendationGrid(
                recommendation = state.items,
                counterContract = contract,
                showCounter = state.useBiggerCards,
                modifier = modifier,
            )

        // This branch covers no favorites and no recommendations. When recommendations exist, the
        // EmptyProductsWithRecommendation branch above shows a grid instead.
        FavoritesUiState.Empty -> EmptyFavoritesScreen(modifier)

        // The problem view's action button is bound to contract::hideLoading. Its title,
        // description and button text come from StringResources.
        FavoritesUiState.Error -> ProblemContent(
            ProblemComponentState(
                titleResId = StringResources.errorTitle,
                descriptionResId = StringResources.errorMessage,
                actionButtonTextResId = StringResources.tryAgain,
                onAction = contract::hideLoading,
            ),
        )

        // Initial and Loading share one branch, so the screen looks the same before the first load
        // and during any later load.
        FavoritesUiState.Loading, FavoritesUiState.Initial -> LoadingBox(modifier)
    }
}
