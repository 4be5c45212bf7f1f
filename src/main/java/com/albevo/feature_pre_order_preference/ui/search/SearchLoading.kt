/*
 * Fills the available area with the skeleton background colour and centres a problem-state view
 * built from fixed search title, message and icon resources.
 */
package com.albevo.feature_pre_order_preference.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import ids.DrawableKeys
import app.ui.ids.SkeletonColorKey
import ids.StringKeys
import app.ui.problem.ProblemState
import com.albevo.uicompose.widgets.problem.ProblemComponentState

@Composable
internal fun SearchLoading(modifier: Modifier = Modifier) {

    // remember builds one ProblemComponentState per composition and reuses it on recomposition; no
    // keys are needed because every argument is a constant resource key.
    val params = remember {
        ProblemComponentState(
            StringKeys.searchStateTitle, StringKeys.searchStateMessage, iconResId = DrawableKeys.searchStateIcon
        )
    }

    // The caller's modifier comes first, so any size or padding it sets limits the box before the
    // full width and height fill what is left.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(SkeletonColorKey.background)),
        contentAlignment = Alignment.Center
    ) {

        // The 64 dp horizontal padding narrows the text block on both sides inside the full-width
        // box.
        ProblemState(
            problemState = params,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 64.dp),
        )

    }

}
