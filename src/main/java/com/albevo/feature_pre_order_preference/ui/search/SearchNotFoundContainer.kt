/*
 * Shows the empty-result state of the search screen: a fixed title, description and icon from
 * resources, drawn by the shared ProblemComponent and centred in a box painted with the screen
 * background. It holds no data and takes only an optional modifier, so callers decide when to show
 * it.
 */
package com.albevo.feature_pre_order_preference.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.widgets.problem.ProblemComponent
import com.albevo.uicompose.widgets.problem.ProblemComponentState
import resources.Colors
import resources.Drawables
import resources.Strings

@Composable
fun SearchNotFoundContainer(modifier: Modifier = Modifier) {
    // Wrapped in remember so the state object is built once and reused across recompositions,
    // since its resource ids never change.
    val problemComponentState = remember {
        ProblemComponentState(
            titleResId = Strings.searchNotFoundTitle,
            descriptionResId = Strings.searchNotFoundDescription,
            iconResId = Drawables.searchNotFound,
        )
    }

    // The background comes after safeDrawingPadding, so it fills only the area inside the system
    // insets.
    Box(modifier = modifier
        .wrapContentSize()
        .safeDrawingPadding()
        .background(colorResource(Colors.screenBackground))) {
        ProblemComponent(
            problemComponentState,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 64.dp)
        )
    }

}

@Preview
@Composable
private fun ReplacementSuggestionContainer_Error() {
    AppTheme {
        SearchNotFoundContainer()

    }
}
