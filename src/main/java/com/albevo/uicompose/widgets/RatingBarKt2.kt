/*
 * Draws a fixed row of three rating icons: the first rating icons get the filled color and the
 * rest get the empty color, while outlined switches which icon drawable is used.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import app.res.colors.AppIcons
import app.res.colors.ColorIds

@Composable
fun drawRatingBar(rating: Int, emptyColorId: Int = ColorIds.ratingEmpty, filledColorId: Int = ColorIds.ratingFilled, outlined: Boolean = false) {
    // Ratings outside 1 to 3, including 0 and negatives, draw nothing at all. For example, rating
    // 2 tints icons 1 and 2 filled and icon 3 empty.
    if (rating !in 1..3) return
    val icon = if (outlined) AppIcons.ratingOutlined else AppIcons.rating
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        for (currentIndex in 1..3) {
            val painter = painterResource(icon)
            val tintColor = if (currentIndex <= rating) colorResource(filledColorId) else colorResource(emptyColorId)
            Icon(painter = painter, contentDescription = null, tint = tintColor)
        }
    }
}
