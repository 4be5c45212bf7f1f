/*
 * Shows an error-style message block with one action button, using fixed title, description and
 * button-text string resources. The ProblemComponentState is built once per onAction and handed to
 * ProblemComponent, which sits centered inside a Box painted with the design-system background
 * color. The caller's modifier sizes that Box.
 */
package com.albevo.feature_post_order_preference.ui.madeDecision

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import designsystem.Colors
import designsystem.Strings
import com.albevo.uicompose.widgets.problem.ProblemComponent
import com.albevo.uicompose.widgets.problem.ProblemComponentState

@Composable
fun ActionButton(
    onAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered per onAction, so a new lambda passed on recomposition rebuilds the state.
    val params = remember(onAction) {
        ProblemComponentState(
            titleResId = Strings.stateTitle,
            descriptionResId = Strings.stateMessage,
            actionButtonTextResId = Strings.stateButtonText,
            onAction = onAction
        )
    }

    // The background is chained after the caller's modifier, so any padding the caller passes
    // stays outside the colored area.
    Box(modifier = modifier.background(colorResource(Colors.background))) {
        ProblemComponent(
            problemState = params,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 64.dp)
        )
    }
}
