package com.albevo.uicompose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * A pill-shaped button with a leading icon and a text in the style's colours, text style, height
 * and padding (the outlined styles draw their border). A floating button is raised with a shadow,
 * as it lies over the content below it.
 */
@Composable
fun IconTextButton(
    text: String,
    icon: Painter,
    style: ButtonStyleBase,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isFloating: Boolean = false,
    enabled: Boolean = true,
) {
    val shape = RoundedCornerShape(50)
    val contentColor = if (enabled) style.contentColor else style.disabledColor
    Row(
        modifier = modifier
            .then(if (isFloating) Modifier.shadow(6.dp, shape) else Modifier)
            .heightIn(min = style.minHeight)
            .clip(shape)
            .background(style.backgroundColor)
            .border(1.dp, style.borderColor, shape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = style.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = icon,
            contentDescription = null,
            tint = (if (enabled) style.getIconColorFilter() else null) ?: contentColor,
            modifier = Modifier.size(style.iconSize),
        )
        Text(text = text, style = style.textStyle, color = contentColor)
    }
}
