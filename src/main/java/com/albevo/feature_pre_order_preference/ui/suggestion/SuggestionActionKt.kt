/*
 * Shows a problem panel with fixed title, message and action-button strings, whose button runs the
 * caller's onAction. The ProblemComponentState is remembered and then handed to ProblemState.
 * ProblemState is placed at the top centre of a Box filled with the background colour.
 */
package com.albevo.feature_pre_order_preference.ui.suggestion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui.ids.SkeletonColorKey
import ids.SkeletonStringKey
import app.ui.problem.ProblemState
import com.albevo.uicompose.widgets.problem.ProblemComponentState

@Composable
fun SuggestionAction(
    onAction: () -> Unit,
    modifier: Modifier
) {
    // Remembered per onAction, so a new lambda passed on recomposition rebuilds the state.
    val carParams = remember(onAction) {
        ProblemComponentState(
            titleResId = SkeletonStringKey.problemTitle,
            descriptionResId = SkeletonStringKey.problemMessage,
            actionButtonTextResId = SkeletonStringKey.problemAction,
            onAction = onAction,
        )
    }

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier.background(colorResource(SkeletonColorKey.background))
    ) {
        // align(TopCenter) overrides the Box's TopStart for this child, and 60dp of padding on
        // each side leaves the panel 120dp less width than the Box.
        ProblemState(
            carParams,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(horizontal = 60.dp)
        )
    }
}
