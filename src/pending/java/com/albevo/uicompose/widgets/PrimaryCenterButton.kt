/*
 * Builds a button whose label is a centred primary line with an optional secondary line, handing
 * that label to CommonButton as its content. PrimaryCenterButton passes its frame settings to
 * CommonButton, and passes the same style and isSelected to ButtonContent, so the label colour
 * follows the same selection state as the button. ButtonContent takes all sizing, padding and
 * colours from ButtonStyle.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.albevo.uicompose.R
import com.albevo.uicompose.theme.AppTheme

/**
 * With no arguments given, isEnabled is false and isSelected is true. The default backgroundColor
 * comes from a colour resource, which is resolved while composing.
 */
@Composable
fun PrimaryCenterButton(
    modifier: Modifier = Modifier,
    text: String,
    secondaryText: String? = null,
    style: ButtonStyle = ButtonStyle(),
    isEnabled: Boolean = false,
    isSelected: Boolean = true,
    buttonShape: Shape? = null,
    backgroundColor: Color = colorResource(id = R.color.B1),
    onClick: () -> Unit,
) {
    CommonButton(
        modifier = modifier,
        isEnabled = isEnabled,
        isSelected = isSelected,
        style = style,
        buttonShape = buttonShape,
        backgroundColor = backgroundColor,
        onClick = onClick,
        content = {
            ButtonContent(
                text = text,
                secondaryText = secondaryText,
                style = style,
                isSelected = isSelected
            )
        },
    )
}

/**
 * Each line is centred, limited to one line and cut with an ellipsis when too wide, so the label
 * never grows past two lines.
 */
@Composable
private fun ButtonContent(
    text: String,
    secondaryText: String? = null,
    style: ButtonStyle,
    isSelected: Boolean
) {
    // Use appropriate color based on selection state
    val textColor = style.color
    // Only the primary line switches between these two colours.
    val selectedTextColor = style.selectedColor

    // Main Column that holds the primary text and optional secondary text
    Column(
        modifier = Modifier.padding(horizontal = style.padding, vertical = 4.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Primary text
        Text(
            text = text,
            style = style.textStyle,
            color = if (isSelected) selectedTextColor else textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // Secondary text - only shown if provided
        if (secondaryText != null) {
            // The secondary line keeps secondaryTextColor whatever the selection state, and uses
            // its own text style.
            Text(
                text = secondaryText,
                style = style.secondaryTextStyle,
                color = style.secondaryTextColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SimpleComposablePreview() {
    AppTheme {

    }
}
