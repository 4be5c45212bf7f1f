/*
 * Draws a pill-shaped sort chip whose colours, label and trailing icon follow the given SortState.
 * Applied uses the applied content and background colours, shows the state's own text and adds a
 * clear icon that calls onClearSort when tapped. Default uses the default colours, shows the
 * localized sort title and has no clear icon.
 */
package com.calleria.merchant.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.theme.getTypography
import com.albevo.uicompose.extensions.debouncedClickable
import vectorres.ColorResolver
import vectorres.DrawableResolver
import vectorres.StringResolver
import resources.AppResources
import resources.DrawableRes
import resources.StringIds

@Composable
fun SortIndicator(state: SortState, onClearSort: () -> Unit, modifier: Modifier = Modifier) {
    val hasSort = state is SortState.Applied

    // The content colour id is remembered with state as its key, so it is recomputed only when a
    // different SortState arrives.
    val resId = remember(state) {
        if (hasSort) AppResources.appliedContentColor else AppResources.defaultContentColor
    }
    // takeIf keeps the default background only when no sort is applied. Otherwise it yields null,
    // and the elvis operator falls back to the applied background.
    val bg = AppResources.defaultBackgroundColor.takeIf { !hasSort } ?: AppResources.appliedBackgroundColor
    val color = ColorResolver.colorResource(resId)

    Row(
        modifier = modifier
            .height(32.dp)
            .background(
                color = ColorResolver.colorResource(bg),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and the text share the same tinted content colour, so both switch together when
        // the state changes.
        Image(
            painter = DrawableResolver.painterResource(DrawableRes.sortIcon),
            colorFilter = ColorFilter.tint(color),
            contentDescription = null,
        )

        // Any state other than Applied falls to else and shows the generic sort title.
        val text = when(state) {
            is SortState.Applied -> state.text
            else -> StringResolver.stringResource(StringIds.sortTitle)
        }
        Text(
            text = text,
            style = getTypography().body().medium(),
            color = color,
            modifier = Modifier
                .padding(horizontal = 4.dp)
        )

        if(state is SortState.Applied) {
            Image(
                painter = DrawableResolver.painterResource(DrawableRes.clearIcon),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(16.dp)
                    .debouncedClickable(onClick = onClearSort),
            )
        }
    }
}
