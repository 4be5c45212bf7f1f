/*
 * Draws a loading skeleton for a short-video item: an avatar square, two text-line bars beside it,
 * and a wide content block beneath. All of these shapes are painted with one shared animated
 * gradient. An infinite transition drives a float, and the gradient's end point follows it, so
 * every shape sweeps in step. Reading the animated value during composition makes the placeholder
 * recompose on every frame, which rebuilds the brush each time. All sizes, corners and gaps come
 * from dimension resources, so the skeleton's proportions are changed there rather than here.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.calleria.forefront.AppColors
import com.calleria.forefront.AppDimens
import com.albevo.uicompose.extensions.HeightSpacer
import com.albevo.uicompose.extensions.WidthSpacer

@Composable
fun ShimmerPlaceholder() {

    val shimmerColor = colorResource(AppColors.shimmer)
    val transition = rememberInfiniteTransition(label = "Short video shimmer")
    // The value runs linearly from 0 to 1000 over 1000 ms and then, because of RepeatMode.Reverse,
    // back down again, so one full out-and-back sweep takes 2000 ms. For example, at 250 ms the
    // value is 250, and at 1500 ms it is 500 on the way down.
    val translate by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ), label = "Short video shimmer"
    )

    // Gradient end moves back and forth to produce the shimmer sweep
    val shimmerBrush = Brush.linearGradient(
        colors = listOf(shimmerColor, shimmerColor.copy(0.5f), shimmerColor),
        start = Offset(0f, 0f),
        end = Offset(translate, translate),
    )

    // The outer column stretches across the available width and adds the default spacing on all
    // four sides; the full-width content block below takes the width left inside that padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(AppDimens.defaultSpacing))
    ) {
        Row {
            // Every box here is given the same brush, so all bars show the same gradient phase at
            // once; each box still measures the gradient from its own top-left corner, because the
            // brush is laid out against the bounds of the shape it fills.
            Box(
                modifier = Modifier
                    .size(dimensionResource(AppDimens.shimmerAvatarSize))
                    .background(
                        brush = shimmerBrush,
                        shape = RoundedCornerShape(dimensionResource(AppDimens.shimmerAvatarCorner))
                    ),
            )

            WidthSpacer(AppDimens.shimmerAvatarSpacing)

            Column {
                Box(
                    modifier = Modifier
                        .width(dimensionResource(AppDimens.shimmerTitleWidth))
                        .height(dimensionResource(AppDimens.defaultSpacing))
                        .background(
                            brush = shimmerBrush,
                            shape = RoundedCornerShape(dimensionResource(AppDimens.shimmerTitleCorner))
                        ),
                )
                HeightSpacer(AppDimens.shimmerLineSpacing)
                Box(
                    modifier = Modifier
                        .width(dimensionResource(AppDimens.shimmerSubtitleWidth))
                        .height(dimensionResource(AppDimens.defaultSpacing))
                        .background(
                            brush = shimmerBrush,
                            shape = RoundedCornerShape(dimensionResource(AppDimens.shimmerLineSpacing))
                        ),
                )
            }
        }

        HeightSpacer(AppDimens.shimmerContentSpacing)

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(AppDimens.shimmerContentHeight))
                .background(
                    brush = shimmerBrush,
                    shape = RoundedCornerShape(dimensionResource(AppDimens.shimmerContentCorner))
                ),
        )

        // This spacer adds one more default spacing below the content block, on top of the bottom
        // padding the column already has.
        HeightSpacer(AppDimens.defaultSpacing)
    }
}
