/*
 * Lays out a full-width, vertically centred row with an optional back icon button followed by a
 * one-line title. The caller supplies the icon, the click handler and a TextStyles set whose
 * primary style draws the title.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.theme.TextStyles

/**
 * A screen's top row: the back icon (when [showIcon]) that calls [onBackPressed], then the title in
 * the primary face of [titleStyle] ([titleColor] unless unspecified).
 */
@Composable
fun Toolbar(
    title: String,
    icon: ImageVector,
    onBackPressed: () -> Unit,
    titleStyle: TextStyles,
    modifier: Modifier = Modifier,
    showIcon: Boolean = true,
    titleColor: Color = Color.Unspecified,
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // With showIcon false no button is composed, so the title moves to the row's start, still
        // 8dp in from its own padding.
        if (showIcon) {
            IconButton(onClick = onBackPressed) {
                Icon(imageVector = icon, contentDescription = null)
            }
        }
        // Color.Unspecified leaves the colour to titleStyle.primary; a title longer than one line
        // is cut and ends with an ellipsis.
        Text(
            text = title,
            style = titleStyle.primary,
            color = titleColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(horizontal = 8.dp),
        )
    }
}
