/*
 * Shows a price level as a row of three icons, filling the first rating icons with filledColor and
 * the rest with emptyColor. isError only changes which drawable is used; the fill rule stays the
 * same. Colors arrive as resource ids and are resolved with colorResource when drawn.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.albevo.uicompose.theme.AppTheme

import resources.ColorResources
import resources.DrawableResources

@Composable
fun AveragePriceIndicatorComponent(
    rating: Int,
    emptyColor: Int = ColorResources.averagePriceEmpty,
    filledColor: Int = ColorResources.averagePriceFilled,
    isError: Boolean = false
) {
    // The drawable is chosen once, so all three slots use the same icon and differ only in tint.
    val icon = if (isError) DrawableResources.averagePriceErrorIcon else DrawableResources.averagePriceIcon
    // Nothing is drawn for ratings outside 1..3
    if (rating in 1..3)
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            (1..3).forEach {
                // For rating = 2, slots 1 and 2 are tinted filled and slot 3 empty;
                // contentDescription is null, so screen readers get no label for these icons.
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    tint = if (it <= rating)
                        colorResource(filledColor)
                    else
                        colorResource(emptyColor),
                )
            }
        }
}

@Composable
private fun AveragePriceIndicatorPreview(rating: Int) {
    AppTheme {
        AveragePriceIndicatorComponent(rating = rating)
    }
}

/**
 * rating = 3 fills all three slots, so this shows the error icon fully tinted.
 */
@Preview
@Composable
private fun AveragePriceIndicatorErrorPreview() {
    AppTheme {
        AveragePriceIndicatorComponent(rating = 3, isError = true)
    }
}
