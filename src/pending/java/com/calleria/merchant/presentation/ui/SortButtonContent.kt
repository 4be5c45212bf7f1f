/*
 * Draws a pill-shaped sort control whose colours, text and trailing clear icon all follow one
 * MarkerIconSource value. None shows the default sort label in unselected colours; Selected shows
 * its own label in selected colours plus a clear icon that calls onClearSort. The previews render
 * each of the two states inside AppTheme.
 */
package com.calleria.merchant.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.extensions.safeClick
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.appTheme
import res.R

@Composable
internal fun SortButtonContent(
    state: MarkerIconSource,
    onClearSort: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the colour resource id is remembered, keyed on state, so it is re-picked when state
    // changes; colorResource turns it into a colour at each use, for both the icon tint and the
    // text.
    val tint = remember(state) {
        // This when has no else branch, so Selected and None must cover every MarkerIconSource; a
        // new subtype makes this and the label when below fail to compile until handled.
        when (state) {
            is MarkerIconSource.Selected -> R.color.selectedColor
            MarkerIconSource.None -> R.color.unselectedColor
        }
    }
    Row(
        modifier = modifier
            .height(32.dp)
            .background(
                color = if (state is MarkerIconSource.Selected) {
                    colorResource(R.color.selectedBackground)
                } else {
                    colorResource(R.color.unselectedBackground)
                },
                shape = RoundedCornerShape(size = 16.dp)
            )
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The sort icon is decorative, with no content description, and is tinted to match the
        // text.
        Image(
            painter = painterResource(id = R.drawable.sort_icon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                colorResource(tint)
            )
        )
        // Selected shows the caller's label as given, for example "Cheapest first"; None falls
        // back to the localized default sort string.
        val contentText = when (state) {
            is MarkerIconSource.Selected -> state.label
            MarkerIconSource.None -> stringResource(
                R.string.sortDefaultLabel
            )
        }
        Text(
            text = contentText,
            modifier = Modifier.padding(
                horizontal = 4.dp
            ),
            style = appTheme().typography.body1,
            color = colorResource(tint)
        )

        // The clear icon exists only in the Selected state, so onClearSort can never fire while
        // state is None.
        if (state is MarkerIconSource.Selected) {
            Image(
                painter = painterResource(id = R.drawable.clear_icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                    .size(size = 16.dp)
                    .safeClick { onClearSort() }
            )
        }
    }
}

/**
 * Renders the None state: default label, unselected colours and no clear icon.
 */
@Composable
@Preview
private fun SortButtonContentEnabledPreview() {
    AppTheme {
        SortButtonContent(
            state = MarkerIconSource.None,
            onClearSort = {}
        )
    }
}

@Composable
@Preview
private fun SortButtonContentEnabledArPreview() {
    AppTheme {
        SortButtonContent(
            state = MarkerIconSource.None,
            onClearSort = {}
        )
    }
}

/**
 * Renders the Selected state with a sample label; it is the only kind of preview that shows the
 * clear icon.
 */
@Composable
@Preview
private fun SortButtonContentDisabledPreview() {
    AppTheme {
        SortButtonContent(
            state = MarkerIconSource.Selected(
                label = "Cheapest first"
            ),
            onClearSort = {}
        )
    }
}

@Composable
@Preview
private fun SortButtonContentDisabledARPreview() {
    AppTheme {
        SortButtonContent(
            state = MarkerIconSource.Selected(
                label = "Cheapest first"
            ),
            onClearSort = {}
        )
    }
}
