/*
 * Draws a support panel with rounded top corners: a handle bar, a back button, an illustration and
 * a title, then a section that depends on the state of `supportTags`. On `Success` the tags become
 * tappable chips through `RefundChipFlow`, which passes the tapped `SupportTag` straight to
 * `onChipClick`. On `Loading` a centred spinner shows instead. Any other state draws nothing below
 * the title. The composable keeps no state of its own, so the caller owns the tag state and both
 * callbacks and recomposes this with each new `UiState`.
 */
package com.albevo.feature_support.presentation.selectSupport

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.albevo.feature_support.presentation.widgets.RefundChipFlow
import com.albevo.uicompose.theme.getLocalTypography
import model.SupportTag
import res.Colors
import res.Drawables
import res.Strings
import state.UiState

@Composable
fun SupportContent(
    supportTags: UiState<List<SupportTag>>,
    onBackPress: () -> Unit,
    onChipClick: (SupportTag) -> Unit,
) {
    // `clip` comes before `background`, so the fill is cut to the rounded top corners. `padding`
    // comes last, so it insets the children without shrinking the painted area.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = 24.dp,
                        topEnd = 24.dp,
                    ),
                )
                .background(colorResource(Colors.sheetBackground))
                .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center
    ) {
        // This spacer is drawn as a 48 by 4 dp bar with round ends. The 8dp `padding` comes before
        // `clip` and `background`, so that margin stays uncoloured around the bar.
        Spacer(
            modifier = Modifier
                .padding(8.dp)
                .clip(CircleShape)
                .height(4.dp)
                .width(48.dp)
                .background(colorResource(Colors.sheetHandle))
                .align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The button is held to 24 by 24 dp, and a tap only calls `onBackPress`. What the back
        // action does is left to the caller.
        IconButton(
            modifier = Modifier
                .height(24.dp)
                .width(24.dp),
            onClick = { onBackPress() },
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(Drawables.icBack),
                contentDescription = null, tint = colorResource(Colors.iconTint)
            )
        }
        // The illustration keeps its own size and is centred. Only the column's 16dp side padding
        // limits its width.
        Image(
            imageVector = ImageVector.vectorResource(Drawables.supportIllustration),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(Strings.supportTitle),
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            color = colorResource(Colors.textPrimary),
            style = getLocalTypography().headline.bold
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Only `Success` and `Loading` draw anything. Every other `UiState` falls into the empty
        // `else` branch, so the panel then ends just below the title, with no message and no
        // retry.
        when (supportTags) {
            is UiState.Success -> {
                RefundChipFlow(
                    supportTags.data,
                    modifier = Modifier
                        .fillMaxWidth(),
                    onChipClick = onChipClick
                )
                // This bottom gap comes only after the chips. In the `Loading` state the column
                // ends with the spinner's own padding.
                Spacer(modifier = Modifier.height(26.dp))
            }

            is UiState.Loading -> {
                // `width(64.dp)` is applied before `padding(16.dp)`, so the padding is taken from
                // inside that width. That leaves 64 − 2×16 = 32dp across for the spinner itself.
                CircularProgressIndicator(
                    color = colorResource(Colors.progress),
                    modifier = Modifier
                        .width(64.dp)
                        .align(Alignment.CenterHorizontally)
                        .padding(16.dp),
                )
            }

            else -> {}
        }
    }
}
