/*
 * Draws a tappable dropdown trigger: a fixed-height row with the label text, a spacer and a small
 * chevron icon, clipped to a rounded shape built from the corner-radius dimension. One remembered
 * interaction source is shared by the click modifier and a pressed-state flag. On each
 * recomposition that flag picks between the pressed and normal background color ids, so the row's
 * color changes while it is held.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.extensions.clickableWithInteraction
import app.res.colors.AppDimens
import app.res.colors.AppIcons
import app.res.colors.ColorIds
import theme.getColors
import theme.getTypography

@Composable
fun DropdownButton(text: String, onClick: () -> Unit) {
    val radius = dimensionResource(AppDimens.cornerRadius)
    // Remembered so the same source survives recomposition; a new one on each pass would lose the
    // pressed state that the click modifier reports into it.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()
    // Keyed on radius so the shape is rebuilt only when the dimension value changes.
    val shape = remember(radius) { RoundedCornerShape(radius) }
    // Reading isPressed.value here subscribes this composable, so a press and its release each
    // recompose it with the other color id.
    val bgColor = colorResource(if (isPressed.value) getColors().dropdownBackgroundPressed() else getColors().dropdownBackground())
    val iconColor = colorResource(ColorIds.dropdownContent)

    // Clip comes before the click modifier so the press area follows the rounded shape. The
    // background gets the same shape, and padding comes last so it insets only the content, not
    // the colored area.
    Row(modifier = Modifier.height(dimensionResource(AppDimens.dropdownHeight)).clip(shape).clickableWithInteraction(interactionSource = interactionSource, onClick = onClick).background(bgColor, shape).padding(start = dimensionResource(AppDimens.dropdownPaddingStart), end = dimensionResource(AppDimens.dropdownPaddingEnd)), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Text(text = text, color = iconColor, style = getTypography().body().medium())
        Spacer(modifier = Modifier.width(dimensionResource(AppDimens.dropdownSpacing)))
        // The label and the chevron share one tint color.
        Icon(painter = painterResource(AppIcons.chevronDown), contentDescription = "Chevron down", modifier = Modifier.size(12.dp), tint = iconColor)
    }
}
