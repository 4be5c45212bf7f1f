/*
 * Shows a full-screen error state for favorites: a box filled with the screen background centres a
 * ProblemComponent built from fixed title, description and action-button string resources, with a
 * big icon. The caller's onAction lambda goes straight into the component state, so whatever the
 * button does is decided entirely by the caller.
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
import androidx.compose.ui.tooling.preview.Preview

import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.widgets.problem.IconSize
import com.albevo.uicompose.widgets.problem.ProblemComponent
import com.albevo.uicompose.widgets.problem.ProblemComponentState

import design.Colors
import design.Dimens
import design.Strings

@Composable
fun FavoritesErrorContent(onAction: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = Colors.screenBackground))
    ) {
        // Centred through the enclosing Box scope; the horizontal padding keeps the text and
        // button away from the screen edges.
        ProblemComponent(
            problemState = ProblemComponentState(
                titleResId = Strings.errorTitle,
                descriptionResId = Strings.errorDescription,
                actionButtonTextResId = Strings.errorActionText,
                iconSize = IconSize.BIG,
                onAction = onAction,
            ),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = dimensionResource(id = Dimens.contentPadding))
        )
    }
}

@Preview
@Composable
private fun FavoritesErrorContent_Preview() {
    // The empty lambda makes the button do nothing in the preview.
    AppTheme { FavoritesErrorContent {} }
}
