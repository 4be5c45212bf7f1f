/*
 * Draws a rounded, clickable row with a text label followed by a small down-chevron icon, and
 * swaps its background colour while the row is pressed. The same remembered interaction source
 * goes to the click modifier and to the pressed-state collector, so touches on the row drive the
 * colour change. The preview renders one sample inside AppTheme.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.albevo.uicompose.extensions.clickableWithInteraction
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalCustomColors
import com.albevo.uicompose.theme.getLocalTypography

import resources.R

@Composable
fun FloatingButton(
    text: String,
    onClick: () -> Unit
) {
    val corner = dimensionResource(R.dimen.radius)
    // Remembered so the same source survives recomposition and matches the one handed to
    // clickableWithInteraction below.
    val interactionSource = remember { MutableInteractionSource() }
    // Reading this state means each press or release recomposes the button and picks the matching
    // background.
    val isPressed by interactionSource.collectIsPressedAsState()
    // The shape is rebuilt only when the corner radius changes.
    val shape = remember(corner) { RoundedCornerShape(corner) }
    // The theme gives colour resource ids, which colorResource turns into colours just below.
    val backgroundColorRes = if (isPressed) {
        getLocalCustomColors().pressedBackground
    } else {
        getLocalCustomColors().background
    }
    val backgroundColor = colorResource(backgroundColorRes)
    // Modifier order matters: clip comes before the click and background modifiers, so what they
    // draw is cut to the rounded shape. Padding comes last and only insets the content
    // horizontally; vertical centring fills the fixed height.
    Row(
        modifier = Modifier
            .height(dimensionResource(R.dimen.floating_button_height))
            .clip(shape)
            .clickableWithInteraction(
                interactionSource = interactionSource,
                onClick = onClick,
            )
            .background(backgroundColor, shape)
            .padding(
                start = dimensionResource(R.dimen.padding_start),
                top = 0.dp,
                end = dimensionResource(R.dimen.padding_end),
                bottom = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = text,
            color = colorResource(R.color.floating_button_content),
            style = getLocalTypography().body.medium
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.icon_spacing)))
        // The icon size is a fixed 12dp rather than a dimension resource, and it shares the text
        // colour.
        Icon(
            modifier = Modifier.size(12.dp),
            painter = painterResource(R.drawable.ic_chevron_down),
            contentDescription = "Chevron down",
            tint = colorResource(R.color.floating_button_content),
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun FloatingButton_Preview() {
    // Sample label and no-op click handler for the IDE preview.
    AppTheme {
        FloatingButton(
            text = "\$50,000",
            onClick = {}
        )
    }
}
