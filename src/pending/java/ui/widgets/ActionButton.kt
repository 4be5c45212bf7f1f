/*
 * Fills the screen with the surface colour and centres a ProblemState holding one big icon button.
 * Its icon, background and accessibility text come from IconSpecs, and it calls onAction on click.
 */
package ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.constants.AppColors
import app.ui.constants.Dimens
import app.ui.constants.IconSpecs
import app.ui.problem.IconButtonParams
import app.ui.problem.ProblemState
import com.albevo.uicompose.widgets.problem.IconSize
import vectorres.ColorResolver
import vectorres.DimenResolver

@Composable
fun drawActionButton(onAction: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ColorResolver.resolve(AppColors.Surface)),
        contentAlignment = Alignment.TopStart
    ) {
        // The button spec goes in as the error parameter. onAction is handed through unchanged, so
        // the caller decides what a tap does.
        ProblemState(
            error = IconButtonParams(
                icon = IconSpecs.IconRes,
                background = IconSpecs.IconBackground,
                iconSize = IconSize.BIG,
                accessibility = IconSpecs.ContentDescriptionRes,
                onClick = onAction
            ),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(
                    horizontal = DimenResolver.resolve(Dimens.PaddingHorizontal),
                    vertical = 0.dp
                )
        )
    }
}
