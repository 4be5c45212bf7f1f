/*
 * Draws a circular, tinted icon badge in Compose. It sizes a Box from a dimension resource, clips
 * it to a circle, fills it with a background color and centers a vector icon inside it. All sizes
 * and colors come from resources, so nothing here hard-codes dimensions.
 */
package com.albevo.feature_country.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import app.resources.CountryColorRes
import app.resources.CountryDimenRes
import app.resources.ImageResIds

internal object BoxIconLambda {

    @Composable
    private fun render(){
        // The clip comes before the background, so the color fills only the circle and not the
        // square bounds.
        Box(
            modifier = Modifier
                .size(dimensionResource(CountryDimenRes.iconContainerSize))
                .clip(CircleShape)
                .background(
                    colorResource(CountryColorRes.iconBackground)
                ),
            contentAlignment = Alignment.Center
        ) {
            // A null contentDescription means accessibility services treat the icon as decorative.
            Icon(
                imageVector = ImageVector.vectorResource(ImageResIds.bannerRes),
                contentDescription = null,
                tint = colorResource(CountryColorRes.iconTint)
            )
        }
    }
}
