package com.albevo.uicompose.widgets.empty

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography
import ids.FieldBinder
import resources.Dimens
import resources.Drawables

// Ordinary composable form of the compiled EmptyComponent (its restart groups, skipping and
// trace calls are what the Compose compiler makes from this; the preview lambda's
// ComposableSingletons class too).

/**
 * Empty state display that shows an icon, a title and a description below it.
 *
 * @param title The text shown below the icon.
 * @param description The smaller text shown below the title.
 * @param modifier Modifier for the root column container; defaults to the plain modifier.
 * @param iconRes Resource ID for the icon displayed above the title. Defaults to [Drawables.emptyStateIcon].
 */
@Composable
fun EmptyComponent(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    iconRes: Int = Drawables.emptyStateIcon,
) {
    // Root column
    Column(modifier = modifier) {
        // Empty state image/illustration
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )

        // Title and description both fill the width with centered text so multi-line text stays
        // centered.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(Dimens.contentPadding)),
            color = colorResource(FieldBinder.titleText),
            textAlign = TextAlign.Center,
            style = getLocalTypography().title().primary(),
        )

        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(Dimens.textSpacing)),
            color = colorResource(FieldBinder.descriptionText),
            textAlign = TextAlign.Center,
            style = getLocalTypography().body().secondary(),
        )
    }
}

/**
 * Preview wrapper that renders the sample empty state inside AppTheme with the light option.
 */
@Composable
private fun EmptyComponent_Preview() {
    AppTheme(darkTheme = false) {
        // modifier and iconRes fall back to their defaults.
        EmptyComponent(
            title = "No Results Found",
            description = "Try changing your filters or delivery address",
        )
    }
}
