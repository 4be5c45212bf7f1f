/*
 * Renders an error view: fixed title, subtitle and action label from string resources go into a
 * ProblemComponentState, which ProblemComponent draws centred on a background-coloured box, and
 * tapping the action runs the caller's onAction.
 */
package com.albevo.feature_post_order_preference.ui.madeDecision

import res.ColorRes
import res.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.widgets.problem.ProblemComponent
import com.albevo.uicompose.widgets.problem.ProblemComponentState

/**
 * The caller sizes this screen through modifier; unlike LoadingScreen, no fill is applied, so the
 * background covers only what that modifier gives.
 */
@Composable
fun ErrorScreen(
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered per onAction, so a new lambda passed on recomposition rebuilds the state.
    val problemComponentState = remember(onAction) { ProblemComponentState(
        titleResId = StringRes.errorTitle,
        descriptionResId = StringRes.errorSubtitle,
        actionButtonTextResId = StringRes.errorAction,
        onAction =  onAction,
        descriptionTextColor = ColorRes.content)}
    Box(
        modifier = modifier.background(colorResource(ColorRes.background)
        )) {
        // Padding of 64 dp on each side narrows the content, so on a 360 dp wide box it gets at
        // most 232 dp.
        ProblemComponent(
            problemState = problemComponentState,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 64.dp)
        )
    }
}
