/*
 * Shows a rounded chip with a text and a copy icon, and pops up a "copied" tooltip above it after
 * a tap. One remembered flag, isTextCopied, drives the tooltip: the chip's click toggles it and
 * then calls onClick, and the popup's dismiss callback resets it. The tooltip therefore stays
 * until the chip is tapped again or the popup is dismissed. Colors come from the theme's custom
 * color set, sizes from dimension resources, and a boolean picks one of two tooltip drawables.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.albevo.uicompose.R
import com.albevo.uicompose.extensions.customClickable
import com.albevo.uicompose.extensions.drawableBackground
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalCustomColors
import com.albevo.uicompose.theme.getLocalTypography

/**
 * onClick runs on every tap, including the one that hides the tooltip, so anything it does happens
 * on both taps.
 */
@Composable
fun CopyButton(
    text: String,
    onClick: () -> Unit,
    alternativeTooltipBackground: Boolean,
) {

    val cornerRadius = dimensionResource(R.dimen.copy_button_corner_radius)
    // Keyed on the radius, so the same shape is reused across recompositions and rebuilt only when
    // the dimension changes.
    val shape = remember(cornerRadius) { RoundedCornerShape(cornerRadius) }
    val backgroundColor = colorResource(getLocalCustomColors().copyButtonBackground)
    val contentColor = colorResource(getLocalCustomColors().copyButtonContent)

    // Uses plain remember, so the flag starts false again whenever the composable re-enters
    // composition.
    var isTextCopied by remember { mutableStateOf(false) }

    Box(
        contentAlignment = Alignment.Center,
    ) {
        // The Popup exists only while the flag is true, so clearing the flag is how both paths
        // hide it. IntOffset is in pixels: the popup is centered on the box, then moved 82 px up.
        if (isTextCopied) {
            val tooltipTextColor = colorResource(getLocalCustomColors().tooltipText)
            // The flag only swaps the tooltip drawable; text color and padding stay the same.
            val tooltipBackground =
                if (alternativeTooltipBackground) R.drawable.bg_copied_tooltip_alternative else R.drawable.bg_copied_tooltip
            // Tooltip shown above the button while the text counts as copied
            Popup(
                alignment = Alignment.Center,
                offset = IntOffset(0, -82),
                onDismissRequest = {
                    isTextCopied = false
                },
            ) {
                Box(
                    modifier = Modifier
                        .drawableBackground(LocalContext.current, tooltipBackground)
                        .padding(horizontal = 8.dp)
                        .padding(top = 4.dp, bottom = 8.dp)
                ) {
                    Text(
                        text = stringResource(R.string.copied_text),
                        color = tooltipTextColor,
                        style = getLocalTypography().body.regular,
                    )
                }
            }
        }

        // clip comes before customClickable so the ripple is cut to the rounded shape, and
        // background gets the same shape so the fill matches.
        Row(
            modifier = Modifier
                .height(dimensionResource(R.dimen.copy_button_height))
                .clip(shape)
                .customClickable(rippleColor = colorResource(R.color.copy_button_ripple)) {
                    // This toggles rather than sets the flag, so a second tap on the chip hides
                    // the tooltip.
                    isTextCopied = !isTextCopied
                    onClick()
                }
                .background(backgroundColor, shape)
                .padding(horizontal = dimensionResource(R.dimen.copy_button_horizontal_padding)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                color = contentColor,
                style = getLocalTypography().body.regular,
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.copy_button_icon_spacing)))
            // The null description marks the icon as decorative; the text beside it carries the
            // meaning.
            Icon(
                painter = painterResource(R.drawable.ic_copy),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = contentColor,
            )
        }
    }


}

@Preview(showBackground = true)
@Composable
private fun CopyButton_Preview() {
    // AppTheme provides the colors and typography that getLocalCustomColors and getLocalTypography
    // read.
    AppTheme {
        CopyButton(
            text = "TOKEN1234567",
            onClick = {},
            alternativeTooltipBackground = false,
        )
    }
}
