/*
 * Builds a screen header from small Compose pieces: a centered title, a back icon on the left and
 * an optional done button on the right. The title and the controls are stacked in one Box so they
 * can overlap. ScrollableHeaderPanel wraps that header in a fixed 64 dp background strip. Below
 * the strip it draws a horizontal gradient fade, but only once the given ScrollState has moved
 * past zero. For the fade to track scrolling, the caller must pass the same ScrollState that
 * drives the scrolling content.
 */
package com.albevo.feature_shop_list_builder.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.getTypography
import com.albevo.uicompose.extensions.clickableWithIndication
import resources.Colors
import resources.Icons
import resources.Labels
import resources.ResultDimens

@Composable
fun HeaderWithActions(
    modifier: Modifier = Modifier,
    showAction: Boolean = false,
    onBackClick: () -> Unit = {},
    onActionClick: () -> Unit = {},
) {
    Box(
        modifier = modifier
    ) {
        // The title sits in its own full-width box under the row, so it is centered across the
        // whole header rather than in the space left between the icon and the button.
        Box(modifier = Modifier.height(40.dp), contentAlignment = Alignment.Center) {
            LabelText(modifier = Modifier.fillMaxWidth(), text = stringResource(Labels.headerTitle))
        }
        Row(
            modifier = Modifier.height(40.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Weight 1 gives the back icon's box all the leftover width, which pushes the action
            // button to the right edge; when showAction is false, this box fills the row alone.
            Box(modifier = Modifier.weight(1f)) {
                ClickableIcon(onClick = onBackClick)
            }
            if(showAction) {
                ActionButton(onClick = onActionClick)
            }
        }
    }
}

/**
 * Fades from the foreground colour at the given alpha on the left to fully transparent on the
 * right; for example, alpha 0.1 starts at 10% opacity.
 */
@Composable
fun GradientDivider(
    alpha: Float = 0.1f,
    height: Dp = 8.dp,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(colorResource(Colors.foreground).copy(alpha = alpha), Color.Transparent)
                )
            )
    )
}

@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Zero default elevation gives a flat button. A 100 dp corner radius on a 40 dp tall button is
    // more than half its height, so the ends come out fully round.
    Button(
        onClick = onClick,
        modifier = modifier.height(40.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(100.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(Colors.buttonBackground))
    ) {
        Text(
            text = stringResource(Labels.done),
            color = colorResource(Colors.foreground),
            style = getTypography().body.bold
        )
    }
}

@Composable
fun LabelText(
    modifier: Modifier = Modifier,
    text: String,
) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(Colors.foreground),
        textAlign = TextAlign.Center,
        style = getTypography().title().bold()
    )
}

@Composable
fun ClickableIcon(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The clip comes before the click modifier so that the drawn indication stays inside the 20 dp
    // rounded shape.
    Image(
        painter = painterResource(Icons.back),
        contentDescription = null,
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .clickableWithIndication(onClick = onClick)
    )
}

@Composable
fun ScrollableHeaderPanel(
    modifier: Modifier = Modifier,
    state: ScrollState = rememberScrollState(),
    showAction: Boolean = false,
    onBackClick: () -> Unit = {},
    onActionClick: () -> Unit = {}
) {
    // The divider box below is pushed down by this same value so that the fade starts at the
    // header's bottom edge; changing one without the other leaves a gap or an overlap.
    val headerHeight: Dp = 64.dp
    val dividerHeight: Dp = 30.dp
    Box(
        modifier = modifier
            .background(colorResource(Colors.headerBackground))
            .height(headerHeight)
            .padding(
                horizontal = dimensionResource(ResultDimens.horizontalPadding),
                vertical = dimensionResource(ResultDimens.verticalPadding)
            )
    ) {
        HeaderWithActions(
            showAction = showAction,
            onBackClick = onBackClick,
            onActionClick = onActionClick
        )
    }
    // Shadow below the header, shown only once the content has been scrolled
    Box(
        modifier = Modifier
            .padding(top = headerHeight)
            .height(dividerHeight + headerHeight),
    ) {
        // state.value is read during composition, so this recomposes as the scroll offset changes;
        // at 0 nothing is drawn, and any positive offset shows the 30 dp fade at 0.07 alpha.
        if (state.value > 0) {
            GradientDivider(
                alpha = 0.07f,
                height = dividerHeight
            )
        }
    }
}
