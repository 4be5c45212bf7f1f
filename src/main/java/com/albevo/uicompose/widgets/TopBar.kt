/*
 * Draws a row with a back icon button and a title whose icon tint follows the title colour.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle

/**
 * A top bar with a back button and a one-line title.
 */
@Composable
fun TopBar(
    title: String,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    backIcon: ImageVector,
    titleColor: Color = Color.Unspecified,
    titleStyle: TextStyle = TextStyle.Default,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBackClick) {
            // With takeOrElse a specified titleColor tints the icon too; when it is unspecified
            // the icon falls back to the current content colour at the current content alpha.
            Icon(
                backIcon,
                contentDescription = null,
                tint = titleColor.takeOrElse { LocalContentColor.current.copy(alpha = LocalContentAlpha.current) },
            )
        }
        // With no overflow argument a long title is clipped at one line with no ellipsis, and an
        // unspecified colour defers to titleStyle.
        Text(text = title, color = titleColor, style = titleStyle, maxLines = 1)
    }
}
