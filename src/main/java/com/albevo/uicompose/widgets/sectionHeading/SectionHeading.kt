/*
 * Draws a section title in a full-width box with fixed 16.dp start and end padding and 24.dp top
 * padding, while the bottom padding can come from a dimension resource; the text is start-aligned,
 * cut with an ellipsis after two lines and styled from the theme typography.
 */
package com.albevo.uicompose.widgets.sectionHeading

import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.theme.getTypography
import resources.Colors

/**
 * marginEnd is a dimension resource id, not a size; when it is null, the bottom padding falls back
 * to 8.dp.
 */
@Composable
fun SectionHeading(
    title: String,
    modifier: Modifier = Modifier,
    @DimenRes marginEnd: Int? = null,
) {
    // Bottom spacing comes from the given dimension resource, or 8.dp when none is given
    val spaceEnd = if (marginEnd != null) dimensionResource(marginEnd) else 8.dp

    val spaceHorizontal = 16.dp
    val spaceVertical = 24.dp
    Box(
        modifier = modifier
            .padding(
                start = spaceHorizontal,
                top = spaceVertical,
                end = spaceHorizontal,
                bottom = spaceEnd
            )
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The extra 2.dp vertical padding adds to the box padding, so with the defaults the text
        // starts 26.dp below the top edge (24 + 2).
        Text(
            text = title,
            modifier = Modifier.padding(vertical = 2.dp),
            color = colorResource(Colors.headingText),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = getTypography().title.bold,
        )
    }
}
