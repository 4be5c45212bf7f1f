/*
 * Shows the favourite collections as a two-column vertical grid, with the overscroll effect turned
 * off. The caller passes in the grid state, so the scroll position is kept outside this code.
 * FavoritesDataContent sets the layout, padding, spacing and background, then hands the grid scope
 * to addGridItems, which emits one card per collection. Each card's subtitle is a count string
 * picked by collection type. Each card's click goes through ItemClickAction, so onItemClick
 * receives the collection that was tapped.
 */
package com.obnerel.albevo.favorites.main.presentation.content

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.obnerel.albevo.favorites.main.presentation.widget.favoritesCard
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity.FavoriteCollectionType
import app.ui.constants.AppColors
import app.ui.constants.Dimens
import designsystem.Strings
import app.favorites.model.FavoriteCollection

/**
 * The opt-in is needed because LocalOverscrollConfiguration is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FavoritesDataContent(
    gridState: LazyGridState,
    favoriteCollections: List<FavoriteCollection>,
    contentPadding: Dp = 0.dp,
    onItemClick: (FavoriteCollection) -> Unit,
) =
    // Disables the overscroll effect for the grid
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        // Only the top padding comes from contentPadding, while the other sides use spacingSmall.
        // With the default 0.dp, the first row sits flush against the top edge.
        LazyVerticalGrid(
            state = gridState,
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(AppColors.backgroundPrimary)),
            contentPadding = PaddingValues(
                start = dimensionResource(Dimens.spacingSmall),
                top = contentPadding,
                end = dimensionResource(Dimens.spacingSmall),
                bottom = dimensionResource(Dimens.spacingSmall)
            ),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(Dimens.spacingSmall)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(Dimens.spacingSmall))
        ) { addGridItems(favoriteCollections, onItemClick, this) }
    }

/**
 * The grid scope is passed in as an argument rather than used as a receiver. An empty list adds no
 * items and leaves only the padded background.
 */
private fun addGridItems(
    favoriteCollections: List<FavoriteCollection>,
    onItemClick: (FavoriteCollection) -> Unit,
    lazyGridScope: LazyGridScope
) {
    lazyGridScope.items(favoriteCollections) { favoriteCollection ->
        favoriteCollection.run {
            // A MERCHANTS collection with itemsCount 3 is formatted with merchantsCountFormat.
            // Every other type uses itemsCountFormat with the same count.
            val rightIconText =
                if (type == FavoriteCollectionType.MERCHANTS)
                    stringResource(Strings.merchantsCountFormat, itemsCount)
                else
                    stringResource(Strings.itemsCountFormat, itemsCount)

            // Inside run, this is the current collection, so the click action is bound to this
            // card's own collection.
            favoritesCard(
                name,
                description = rightIconText,
                thumbnailsUrls = thumbnailsUrls,
                onClick = ItemClickAction(onItemClick, this)
            )
        }
    }
}
