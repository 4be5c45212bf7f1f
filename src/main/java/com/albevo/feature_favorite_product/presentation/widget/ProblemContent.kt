/*
 * Shows a full-screen problem state: a box whose background colour is chosen from the state's
 * isBlackStyle flag, with the shared ProblemComponent centred inside. The same state object is
 * passed to both the box and the component.
 */
package com.albevo.feature_favorite_product.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.widgets.problem.ProblemComponent
import com.albevo.uicompose.widgets.problem.ProblemComponentState
import design.ColorRes

@Composable
fun ProblemContent(
    problemState: ProblemComponentState,
    modifier: Modifier = Modifier,
) {
    // When isBlackStyle is true the box uses backgroundBlack; otherwise it uses backgroundDefault.
    // The caller's modifier comes before fillMaxSize.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                colorResource(
                    if (problemState.isBlackStyle) ColorRes.backgroundBlack else ColorRes.backgroundDefault
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding is added after align, so the component stays centred and keeps 64dp clear on
        // each side.
        ProblemComponent(
            problemState = problemState,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 64.dp),
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview_ProblemComponent() {
    AppTheme {
        // The preview passes a null title and only a description string.
        ProblemContent(problemState = ProblemComponentState(titleResId = null, descriptionResId = com.calleria.albevo.R.string.something_went_wrong))
    }
}
