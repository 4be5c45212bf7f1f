/*
 * Draws a horizontal row of starCount star icons. Stars up to the current rating are tinted with
 * ratingColor and the rest with emptyColor, and tapping a star reports its 1-based position
 * through onRatingChanged. The widget never changes its own rating. The caller must pass the
 * reported value back in as rating before the filled stars move. The row is marked as a selectable
 * group and is always laid out left to right.
 */
package com.albevo.uicompose.widgets

import resources.AppColors
import app.res.colors.AppDimens
import app.res.colors.AppIcons
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.ranges.coerceIn

/**
 * A star counts as filled when its position is at most the rating clamped to 0..starCount. For
 * example, rating 7 with five stars fills all five, and rating -2 fills none.
 */
@Composable
fun RatingBar(
    rating: Int,
    modifier: Modifier = Modifier,
    starCount: Int = 5,
    enabled: Boolean = true,
    starSize: Dp = dimensionResource(AppDimens.ratingStarSize),
    contentSpace: Dp? = dimensionResource(AppDimens.ratingStarSpacing),
    starIcon: Int = AppIcons.icRatingStar,
    ratingColor: Int? = AppColors.ratingStarFilled,
    emptyColor: Int? = AppColors.ratingStarEmpty,
    onRatingChanged: (Int) -> Unit
) {
    // The state is keyed on rating, so each new rating from the caller recreates it. Nothing here
    // writes to it, so it always holds the last rating passed in.
    val actualRating by remember(rating){ mutableIntStateOf(rating) }
    // Stars are always laid out left to right, regardless of the locale
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row(
            modifier = modifier
                .height(starSize)
                .selectableGroup(),
            horizontalArrangement = if (contentSpace != null) Arrangement.spacedBy(contentSpace) else Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            (1..starCount).forEach { index ->
                val selected = index <= actualRating.clampRating(starCount)
                // A null color id leads to Color.Unspecified below, so the icon is drawn in the
                // drawable's own colors.
                val color = if (selected) ratingColor else emptyColor
                // Each star keeps its own interaction source across recompositions. With
                // indication set to null, a tap shows no visual feedback.
                val interactionSource = remember { MutableInteractionSource() }
                // The stars carry no content description and no role, so only the selectable state
                // describes them to accessibility services.
                Icon(
                    painter = painterResource(starIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .selectable(
                        selected = selected,
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = enabled,
                        role = null,
                        onClick = {
                            onRatingChanged(index.clampRating(starCount))
                        },
                    )
                        .aspectRatio(1f),

                    tint = if (color != null) colorResource(color) else Color.Unspecified
                    )
            }
        }
    }
}

/**
 * Limits the value to 0..max. With max 5, 8 becomes 5 and -3 becomes 0.
 */
private fun Int.clampRating(max: Int): Int {
    return coerceIn(0, max)
}
