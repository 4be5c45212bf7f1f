/*
 * Shows a rating as a small icon followed by its numeric value in one vertically centered row, and
 * a preview renders it inside the app theme with a sample value.
 */
package com.albevo.uicompose.widgets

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
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography

/**
 * Rating Component
 */

@Composable
fun RatingComponent(rating: Double) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.rating_spacing)),
        verticalAlignment = Alignment.CenterVertically
    ) {


        // A null content description marks the icon as decorative, and the unspecified tint draws
        // the drawable in its own colors instead of a theme tint.
        Icon(
            painter = painterResource(id = R.drawable.ic_rating),
            null,
            modifier = Modifier.size(14.dp),
            tint = Color.Unspecified
        )

        // The Double is shown through Kotlin's toString with no rounding or formatting, so 4.5
        // displays as "4.5" and 4.0 as "4.0".
        Text(
            rating.toString(),
            style = getLocalTypography().caption().medium(),
            color = colorResource(id = R.color.rating_text),
            maxLines = 1
        )
    }
}

@AppPreview
@Composable
private fun RatingComponent_Preview() {
    AppTheme {
        RatingComponent(4.5)
    }
}
