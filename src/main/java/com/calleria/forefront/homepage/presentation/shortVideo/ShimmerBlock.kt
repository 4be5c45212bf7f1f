/*
 * Draws a loading placeholder shaped like a short-video card: a square and two bars side by side,
 * then a tall full-width block. An infinite transition moves one float from 0 to 1000 and back.
 * That value sets the end point of a single linear gradient brush that every block paints with, so
 * all shapes shimmer in step. Nothing is passed in: dimension resources fix the layout, and the
 * animation starts when the composable enters composition.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import androidx.compose.animation.core.FastOutLinearInEasing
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import com.calleria.forefront.Colors
import com.calleria.forefront.Dimens
import com.albevo.uicompose.extensions.HorizontalSpace
import com.albevo.uicompose.extensions.VerticalSpace

@Composable
fun ShimmerBlock() {
    // The transition is remembered, so it keeps running across recompositions instead of
    // restarting. Reading the animated value through the delegate recomposes this function on each
    // frame, which rebuilds the brush.
    val transition = rememberInfiniteTransition("Short video shimmer")
    // Over 1000 ms the value eases from 0 to 1000, and Reverse then plays it back to 0, so the
    // highlight sweeps out and returns rather than jumping back to the start.
    val translateAnimation by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = FastOutLinearInEasing),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "Short video shimmer"
    )
    val baseColor = colorResource(Colors.Gray50)
    // The gradient runs from the origin to (v, v) in pixels, with the half-alpha colour at its
    // midpoint. At v = 400 the lightest band sits at (200, 200), and past (400, 400) the last
    // stop, the full base colour, fills the rest.
    val brushGradient = Brush.linearGradient(
        listOf(
            baseColor,
            baseColor.copy(alpha = 0.5f),
            baseColor,
        ),
        start = Offset.Zero,
        end = Offset(
            x = translateAnimation,
            y = translateAnimation
        )
    )
    Column(modifier = Modifier.fillMaxWidth().padding(dimensionResource(Dimens.Margin400))) {
        Row {
            Box(
                modifier = Modifier
                    .size(dimensionResource(Dimens.Button400))
                    .background(
                        brushGradient,
                        shape = RoundedCornerShape(dimensionResource(Dimens.Radius400)),
                    )
            )
            HorizontalSpace(Dimens.Margin300)
            Column {
                Box(
                    modifier = Modifier
                        .width(dimensionResource(Dimens.VideoHeightAndWidthShimmer1))
                        .height(dimensionResource(Dimens.Margin400))
                        .background(
                            brushGradient,
                            shape = RoundedCornerShape(dimensionResource(Dimens.Radius200)),
                        )
                )
                VerticalSpace(Dimens.Margin200)
                Box(
                    modifier = Modifier
                        .width(dimensionResource(Dimens.VideoHeightAndWidthShimmer2))
                        .height(dimensionResource(Dimens.Margin400))
                        .background(
                            brushGradient,
                            shape = RoundedCornerShape(dimensionResource(Dimens.Margin200)),
                        )
                )
            }
        }
        VerticalSpace(Dimens.Margin500)
        // Brush offsets count from each box's own top-left corner, so this tall block shows the
        // band across a much larger area than the small boxes above, while all boxes move in step.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(Dimens.ContainerHeight3))
                .background(
                    brushGradient,
                    shape = RoundedCornerShape(dimensionResource(Dimens.Radius350))
                )
        )
        VerticalSpace(Dimens.Margin400)
    }
}
