/*
 * Draws the error view for replacement suggestions. ErrorContainer builds a ProblemComponentState
 * from fixed title, description, accent-colour and action-button resources, together with the
 * caller's onAction. It then centres a ProblemComponent inside a Box with a coloured background. A
 * private composable shows the Error state of ReplacementSuggestionContainer inside AppTheme.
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
import com.albevo.feature_pre_order_preference.presentation.replacement.ReplacementSuggestionState
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.widgets.problem.ProblemComponent
import com.albevo.uicompose.widgets.problem.ProblemComponentState
import preview.PreviewReplacementSuggestionActions
import res.Colors
import res.Strings

@Composable
fun ErrorContainer(onAction: () -> Unit, modifier: Modifier) {
    // Remembered per onAction, so a new lambda passed on recomposition rebuilds the state.
    val state = remember(onAction) {
        ProblemComponentState(
            Strings.errorTitle,
            Strings.errorDescription,
            Colors.errorAccent,
            actionButtonTextResId = Strings.errorAction,
            onAction = onAction
        )
    }
    // The caller's modifier sets the size and placement, and the background is chained onto it so
    // it fills that area.
    Box(modifier = modifier.background(colorResource(Colors.errorContainerBackground))) {
        // The component is centred in the Box, with 60dp of horizontal padding keeping it away
        // from both side edges.
        ProblemComponent(
            state,
            Modifier
                .align(Alignment.Center)
                .padding(horizontal = 60.dp)
        )
    }
}

/**
 * This function is private and takes no parameters, so it can only be called from inside this
 * file.
 */
@Composable
private fun ReplacementSuggestionContainer_Error() {
    AppTheme {
        ReplacementSuggestionContainer(ReplacementSuggestionState.Error, PreviewReplacementSuggestionActions)
    }
}
