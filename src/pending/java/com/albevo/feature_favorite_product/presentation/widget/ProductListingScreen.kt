package com.albevo.feature_favorite_product.presentation.widget

import app.ui.problem.IconButtonParams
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

/**
 * Favorites screen shell: a top bar with a back button over content that follows the current
 * FavoritesUiState.
 */
@Composable
internal fun ProductListingScreen(
    state: FavoritesUiState,
    contract: FavoriteProductScreen,
    modifier: Modifier
) {
    // Scaffold supplies contentPadding so the content is laid out below the top bar instead of
    // under it.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                TopBarState(
                    titleState = TopBarTitleState(text = StringResources.favoritesTitle),
                    cornerState = TopBarCornerState(
                        iconRes = ImageResources.backIcon,
                        onCornerButtonClick = contract::onBackClick,
                        backgroundColors = colorResource(ColorResources.backButtonBackground),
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
 * Picks one body for each FavoritesUiState. The when is exhaustive, so a new state must get a
 * branch here.
 */
@Composable
internal fun ListingContent(
    state: FavoritesUiState,
    contract: FavoriteProductScreen,
    modifier: Modifier
) {
    // Favorites and EmptyWithRecommendation both render a list of items and pass useBiggerCards
    // on. The first shows saved products, the second shows suggestions when nothing is saved.
    when (state) {
        is FavoritesUiState.Favorites ->
            ProductListingWithBackground(
                items = state.items,
                contract = contract,
                modifier = modifier,
                useBiggerCards = state.useBiggerCards,
            )

        is FavoritesUiState.EmptyWithRecommendation ->
            recommendationGrid(
                items = state.items,
                contract = contract,
                useBiggerCards = state.useBiggerCards,
                modifier = modifier,
            )

        FavoritesUiState.Empty -> EmptyFavoritesScreen(modifier)

        // The error view offers a retry that calls contract.onTryAgain, and the caller decides
        // what to reload.
        FavoritesUiState.Error -> problemState(
            IconButtonParams(
                mainText = StringResources.errorTitle,
                subText = StringResources.errorMessage,
                primaryButtonTitle = StringResources.tryAgain,
                onPrimaryButtonClick = contract::onTryAgain,
            ),
        )

        FavoritesUiState.Loading -> loadingBox(modifier)
    }
}
