/*
 * Fills the whole screen with the favorites background and centres an EmptyComponent on it. The
 * component is built from three resource ids the caller supplies: the two string ids are resolved
 * through stringResource, and the drawable id is passed through unchanged as iconRes. The child's
 * align(Alignment.Center) overrides the Box's TopStart alignment, and horizontal padding keeps it
 * off the screen edges. A private preview uses the favorites empty-state resources.
 */
package com.obnerel.albevo.favorites.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.widgets.empty.EmptyComponent

import favoritesresources.FavoritesColors
import favoritesresources.FavoritesDimens
import favoritesresources.FavoritesDrawables
import favoritesresources.FavoritesStrings

@Composable
fun FavoritesEmptyContent(
    showEmptyContentTitle: Int,
    titleDescription: Int,
    emptyBadgeRes: Int
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(FavoritesColors.background)),
        contentAlignment = Alignment.TopStart,
        content = {
            EmptyComponent(
                title = stringResource(showEmptyContentTitle),
                description = stringResource(titleDescription),
                iconRes = emptyBadgeRes,
                modifier =
                Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = dimensionResource(FavoritesDimens.horizontalPadding)),
            )
        }
    )
}

@Preview
@Composable
private fun FavoritesEmptyContent_Preview() {
    AppTheme {
        FavoritesEmptyContent(
            showEmptyContentTitle = FavoritesStrings.emptyTitle,
            titleDescription = FavoritesStrings.emptyDescription,
            emptyBadgeRes = FavoritesDrawables.emptyImage
        )
    }
}
