/*
 * Draws the empty-favorites state as a column holding an illustration, a centered title and a
 * centered description over the background color. EmptyContent fills all available space with that
 * background and places the column 80dp from its top. The preview renders the column on its own
 * inside AppTheme.
 */
package com.albevo.feature_favorite_product.presentation.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography
import resources.R

@Composable
fun EmptyComponent(modifier: Modifier = Modifier) {
    // The caller's modifier comes before the background, so any size or padding it carries is
    // applied outside the painted area.
    Column(
        modifier.background(colorResource(R.color.background))
    ) {
        // The 75dp start and end padding narrow the area the illustration is drawn into, while its
        // height stays 148dp.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.empty_favorites_illustration),
            contentDescription = "empty favorite product listing state",
            modifier = Modifier
                .fillMaxWidth()
                .width(210.dp)
                .height(148.dp)
                .padding(start = 75.dp, end = 75.dp)
        )

        // Padding comes before fillMaxWidth, so the text fills the width left inside the 24dp side
        // insets and is centered there.
        Text(
            text = stringResource(R.string.empty_favorites_title),
            modifier = Modifier
                .padding(start = 24.dp, top = 32.dp, end = 24.dp)
                .fillMaxWidth(),
            color = colorResource(R.color.text_primary),
            textAlign = TextAlign.Center,
            style = getLocalTypography().heading.medium
        )

        // The 8dp top padding keeps the description close under the title; it uses the secondary
        // text color rather than the title's primary color.
        Text(
            text = stringResource(R.string.empty_favorites_description),
            modifier = Modifier
                .padding(start = 24.dp, top = 8.dp, end = 24.dp)
                .fillMaxWidth(),
            color = colorResource(R.color.text_secondary),
            textAlign = TextAlign.Center,
            style = getLocalTypography().body.regular.copy(
                color = colorResource(R.color.text_secondary)
            )
        )
    }
}

@Composable
fun EmptyContent(
    modifier: Modifier
) {
    // The background is painted across the whole filled area, so the space around the 80dp-offset
    // column matches the column's own background.
    Box(
        modifier
            .fillMaxSize()
            .background(colorResource(R.color.background))
    ) {
        // The caller's modifier is applied to the Box only; the child gets its own top padding.
        EmptyComponent(
            modifier = Modifier.padding(top = 80.dp)
        )
    }
}

@Preview()
@Composable
fun Preview_FavoriteListingEmptyComponent() {
    // AppTheme wraps the preview so that getLocalTypography has a theme to read from.
    AppTheme {
        EmptyComponent()
    }
}
