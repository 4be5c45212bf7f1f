/*
 * Renders the placeholder shown when there are no favorite products: a centered illustration, a
 * title and a message on the content background. EmptyFavoritesScreen fills the space it is given
 * and centers EmptyFavoritesContent in it. EmptyFavoritesContent can also be placed on its own
 * with any modifier. All texts and colors come from the shared resource objects, so wording and
 * palette are changed there rather than here.
 */
package com.albevo.feature_favorite_product.presentation.widget

import uiresources.ColorResources
import uiresources.ImageResources
import uiresources.StringResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.getTypography

/**
 * ListingContent uses this for the Empty favorites state. fillMaxSize comes after the caller's
 * modifier, so the box fills whatever space the caller's modifier leaves.
 */
@Composable
fun EmptyFavoritesScreen(modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(ColorResources.contentBackground)),
        contentAlignment = Alignment.Center
    ) {
        // The caller's modifier is applied to the box only; the inner column gets an 80dp
        // top offset.
        EmptyFavoritesContent(Modifier.padding(top = 80.dp))
    }
}

@Composable
fun EmptyFavoritesContent(modifier: Modifier = Modifier) {
    // Children are centered both ways. The column paints the same background as the parent box, so
    // it looks the same when used without EmptyFavoritesScreen.
    Column(
        modifier = modifier
            .background(colorResource(ColorResources.contentBackground)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 75dp start and end padding comes after the width and height modifiers, so it shrinks
        // the drawn illustration inside its 148dp-high slot instead of enlarging the slot.
        Image(
            imageVector = ImageVector.vectorResource(ImageResources.emptyFavorites),
            contentDescription = "empty favorite product listing state",
            modifier = Modifier
                .fillMaxWidth()
                .width(210.dp)
                .height(148.dp)
                .padding(start = 75.dp, end = 75.dp)
        )

        // The title sits 32dp below the image with 24dp side margins. Because padding comes before
        // fillMaxWidth, the text spans the width left inside those margins and centers there.
        Text(
            text = stringResource(StringResources.emptyFavoritesTitle),
            modifier = Modifier
                .padding(start = 24.dp, top = 32.dp, end = 24.dp)
                .fillMaxWidth(),
            color = colorResource(ColorResources.titleText),
            textAlign = TextAlign.Center,
            style = getTypography().heading().primary()
        )

        // The message sits 8dp under the title with the same 24dp margins. It uses the secondary
        // body style recolored to the subtitle color.
        Text(
            text = stringResource(StringResources.emptyFavoritesMessage),
            modifier = Modifier
                .padding(start = 24.dp, top = 8.dp, end = 24.dp)
                .fillMaxWidth(),
            color = colorResource(ColorResources.subtitleText),
            textAlign = TextAlign.Center,
            style =  getTypography().body().secondary().copy(color = colorResource(ColorResources.subtitleText))
        )

    }
}
