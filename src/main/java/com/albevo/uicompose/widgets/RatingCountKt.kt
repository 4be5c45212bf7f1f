/*
 * Shows a rating figure as a small star icon followed by the number as text. The two are spaced by
 * a dimension resource and vertically centred in a row. The caller supplies only the value; sizes,
 * colors and the icon come from app resources and the Material theme.
 */
package com.albevo.uicompose.widgets

import resources.AppColors
import app.res.colors.AppDimens
import app.res.colors.AppIcons
import androidx.compose.material.MaterialTheme as theme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun RatingCount(
    count: Double
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(AppDimens.ratingCountSpacing)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is fixed at 14dp whatever the text size. An unspecified tint keeps the
        // drawable's own colors.
        Icon(
            painter = painterResource(AppIcons.icRatingCountStar),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = Color.Unspecified
        )
        // The Double is printed with Kotlin's default formatting and no rounding, so 4.0 shows as
        // "4.0" and a long fraction shows all its digits. maxLines keeps the text on a single
        // line.
        Text(
            text = count.toString(),
            color = colorResource(AppColors.ratingCountText),
            maxLines = 1,
            style = theme.typography.body1
        )
    }
}
