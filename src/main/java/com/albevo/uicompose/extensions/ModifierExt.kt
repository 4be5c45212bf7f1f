/*
 * Collects Compose Modifier extensions for custom drawing, press feedback, a shake animation, a
 * shimmer brush and click handling. The dashed border, diagonal strike and shadow modifiers draw
 * through Compose draw scopes, and the shadows use the framework BlurMaskFilter through
 * asFrameworkPaint. scaledClickable and alphaClickable both delegate to valueGraphicsClickable and
 * differ only in which graphics-layer property the animated press value drives. Press state there
 * is a two-state machine that pointerInput flips between Idle and Pressed, and animateFloatAsState
 * turns it into a smooth value. The click helpers wrap clickable, adding either a time-based
 * debounce or no indication at all.
 */
package com.albevo.uicompose.extensions

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Rect
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.res.colors.ColorIds
import kotlin.math.roundToInt
import kotlinx.coroutines.yield

/**
 * drawWithCache runs the builder once per cache pass, so the paint below is reused across frames
 * until the size or a state read inside the builder changes.
 */
fun Modifier.dashedBorder(
    width: Dp,
    radius: Dp,
    color: Color,
    gap: Dp
) = drawWithCache { buildDashedBorder(width, color, gap, radius, this) }

private fun buildDashedBorder(
    width: Dp,
    color: Color,
    gap: Dp,
    radius: Dp,
    cacheDrawScope: CacheDrawScope
) = cacheDrawScope.run {
    // Both dash and gap lengths are gap.value, the dp number used directly as pixels, so dashes
    // are as long as the gaps, e.g. gap 4.dp gives 4 px on and 4 px off at any density.
    val paint = Paint().apply {
        strokeWidth = width.toPx()
        this.color = color
        style = PaintingStyle.Stroke
        pathEffect = PathEffect.dashPathEffect(
            floatArrayOf(
                gap.value, gap.value
            ),
            0f
        )
    }
    onDrawBehind { drawDashedBorder(width, radius, paint) }
}

private fun DrawScope.drawDashedBorder(
    width: Dp,
    radius: Dp,
    paint: Paint
) {
    // The rect is inset by the full stroke width, and the stroke is centred on that path, so for a
    // 100x50 px box with a 2 px stroke the path runs from (2,2) to (98,48) and the ink covers 1 to
    // 3 px from each edge.
    drawContext.canvas.drawRoundRect(
        width.toPx(), width.toPx(), size.width - width.toPx(), size.height - width.toPx(),
        radius.toPx(), radius.toPx(), paint
    )
}

/**
 * drawBehind is not cached, so the drawable is looked up and its bounds set again on every draw
 * pass.
 */
fun Modifier.drawableBackground(context: Context, drawableRes: Int) = this.drawBehind {
    drawDrawable(context, drawableRes)
}

private fun DrawScope.drawDrawable(
    context: Context,
    drawableRes: Int
) {
    // A null drawable draws nothing; otherwise the bounds are the draw size truncated to whole
    // pixels, e.g. 100.7 px becomes 100.
    val imageVector = ContextCompat.getDrawable(context, drawableRes)
    imageVector?.let {
        it.bounds = Rect(0, 0, size.width.toInt(), size.height.toInt())
        it.draw(drawIntoCanvasNative())
    }
}

/**
 * Framework Drawables can only draw onto an android.graphics.Canvas, hence the native canvas.
 */
private fun DrawScope.drawIntoCanvasNative() = this.drawContext.canvas.nativeCanvas

/**
 * composed is used so LocalLayoutDirection can be read, letting relative start and end padding
 * swap sides in right-to-left layouts, while the default Absolute padding stays on the left.
 */
fun Modifier.drawStrikeThroughDiagonally(
    strokeWidth: Dp = 2.dp,
    color: Color = Color.Black,
    padding: PaddingValues = PaddingValues.Absolute(left = 4.dp),
    radius: Dp = 0.dp
) = composed {
    val layoutDirection = LocalLayoutDirection.current

    drawWithContent {
        // Content is drawn first so the line lies on top of it.
        drawContent()

        val left = padding.calculateStartPadding(layoutDirection).toPx()
        val top = padding.calculateTopPadding().toPx()
        val bottom = padding.calculateBottomPadding().toPx()
        val right = padding.calculateEndPadding(layoutDirection).toPx()

        // The line runs from bottom-left to top-right; for a 100x40 px box, left padding 4 px and
        // radius 0 it goes from (4,40) to (100,0), and a radius r pulls both ends r pixels toward
        // the vertical centre.
        drawLine(
            color = color,
            start = Offset(
                x = left,
                y = size.height - bottom - radius.toPx()
            ),
            end = Offset(
                x = size.width - right,
                y = top + radius.toPx()
            ),
            strokeWidth = strokeWidth.toPx()
        )
    }
}

fun Modifier.scaledClickable(
    scale: Float = 0.8f,
    enabled: Boolean = true,
    vibrateOnClick: Boolean = false,
    onClick: () -> Unit
) = valueGraphicsClickable(
    pressedValue = scale,
    enabled = enabled,
    vibrateOnClick = vibrateOnClick,
    valueGraphicsLayer = { value ->
        scaleX = value
        scaleY = value
    },
    onClick = onClick
)

/**
 * offsetAnimation works only as a trigger key: any new value restarts the effect, cancelling a
 * shake in progress, and 0 means no shake.
 */
fun Modifier.shakeAnim(offsetAnimation: Long) = composed {
    val shake = remember { Animatable(0f) }
    val hapticFeedback = LocalHapticFeedback.current

    LaunchedEffect(offsetAnimation) {
        if (offsetAnimation == 0L) return@LaunchedEffect
        // The range 0..10 gives eleven steps alternating +5 and -5 pixels, each with a very stiff
        // spring and a haptic pulse, ending at +5 before settling back to 0 with the default
        // spring.
        for (i in 0..10) {
            val offset = when {
                i % 2 == 0 -> 5f
                else -> -5f
            }
            shake.animateTo(offset, spring(stiffness = 100_000f))

            hapticFeedback.performHapticFeedback(
                HapticFeedbackType.LongPress
            )
        }
        shake.animateTo(0f)
    }
    // The lambda form of offset reads shake.value during placement, so each animation frame moves
    // the element without recomposing it.
    return@composed this.offset { IntOffset(shake.value.roundToInt(), 0) }
}

/**
 * The three stops fade from 0.8 to 0.4 and back to 0.8 alpha, giving a lighter band in the middle
 * of the gradient.
 */
@Composable
fun shimmerBrush(
    showShimmer: Boolean = true,
    color: Color = colorResource(ColorIds.shimmer),
    durationMillis: Float = 1000f
): Brush {
    return if (showShimmer) {
        val shimmerColors =
            listOf(
                color.copy(alpha = 0.8f),
                color.copy(alpha = 0.4f),
                color.copy(alpha = 0.8f),
            )
        val transition = rememberInfiniteTransition(label = "")
        // durationMillis is used as a distance, not a time: the gradient end slides along the
        // diagonal from (0,0) to (durationMillis, durationMillis) pixels and back, with each sweep
        // taking a fixed 800 ms.
        val translateAnimation = transition.animateFloat(
            initialValue = 0f,
            targetValue = durationMillis,
            animationSpec = infiniteRepeatable(
                animation = tween(800),
                repeatMode = RepeatMode.Reverse
            ), label = ""
        )
        Brush.linearGradient(
            colors = shimmerColors,
            start = Offset.Zero,
            end = Offset(
                x = translateAnimation.value,
                y = translateAnimation.value
            )
        )
    } else {
        // When hidden, a fully transparent gradient is returned so callers always get a Brush.
        Brush.linearGradient(
            colors = listOf(
                Color.Transparent,
                Color.Transparent,
            ),
            start = Offset.Zero,
            end = Offset.Zero
        )
    }
}

fun Modifier.topInner(
    color: Color = Color.Black,
    alpha: Float = 0.1f,
    blur: Float = 40f,
    yOffset: Float = 0f
) = drawWithCache { buildTopInnerShadow(blur, color, alpha, yOffset, this) }

private fun buildTopInnerShadow(
    blur: Float,
    color: Color,
    alpha: Float,
    yOffset: Float,
    cacheScope: CacheDrawScope
) = cacheScope.run {
    onDrawWithContent { drawTopInnerShadow(blur, color, alpha, yOffset) }
}

private fun ContentDrawScope.drawTopInnerShadow(
    blur: Float,
    color: Color,
    alpha: Float,
    yOffset: Float
) {
    // Unlike the dashed border, this paint is rebuilt on every draw pass.
    val paint = Paint()
    paint.asFrameworkPaint().apply {
        maskFilter = BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL)
        this.color = color.copy(alpha = alpha).toArgb()
    }
    drawContent()
    // The clip keeps the blur inside the element's bounds; with the defaults (blur 40, yOffset 0)
    // the band spans -40 to 40 px, so only its lower half and soft edge show, drawn over the
    // content.
    drawIntoCanvas {
        it.clipRect(0f, 0f, size.width, size.height)
        it.drawRect(
            left = 0f,
            top = yOffset - blur,
            right = size.width,
            bottom = yOffset + blur,
            paint
        )
    }
}

/**
 * The shadow with its sizes and colour given as resource ids: the content is inset by the
 * horizontal and top paddings, and the shadow is drawn around it.
 */
@Composable
fun Modifier.advanceShadow(
    radius: Int,
    verticalOffset: Int,
    paddingHorizontal: Int,
    shadowColor: Int,
    paddingTop: Int,
): Modifier = this
    .padding(
        start = dimensionResource(paddingHorizontal),
        end = dimensionResource(paddingHorizontal),
        top = dimensionResource(paddingTop),
    )
    .advanceShadow(
        color = colorResource(shadowColor),
        blur = dimensionResource(radius),
        offsetY = dimensionResource(verticalOffset),
    )

/**
 * The shadow is a filled round rect drawn behind the content, built through drawWithCache so the
 * paint and its mask filter are set up once per cache pass.
 */
fun Modifier.advanceShadow(
    color: Color = Color.Black,
    cornerRadius: Dp = 16.dp,
    blur: Dp = 16.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    spread: Float = 1f
) = drawWithCache {
    buildAdvanceShadow(
        blur,
        color,
        spread,
        offsetX,
        offsetY,
        cornerRadius,
        this
    )
}

private fun buildAdvanceShadow(
    blur: Dp,
    color: Color,
    spread: Float,
    offsetX: Dp,
    offsetY: Dp,
    cornerRadius: Dp,
    cacheScope: CacheDrawScope
) = cacheScope.run {
    val paint = Paint()
    val blurPixel = blur.toPx()
    paint.asFrameworkPaint().apply {

        // With zero blur no mask filter is set, so the shadow is drawn as a sharp-edged filled
        // rect.
        if (blur != 0.dp) {
            maskFilter = BlurMaskFilter(blurPixel, BlurMaskFilter.Blur.NORMAL)
        }
        this.color = color.toArgb()
    }

    onDrawBehind {
        this.drawIntoCanvas {
            // spread is a Float treated as dp, so spread 1 on a density-2 screen adds 2 px per
            // side; with a 100x50 px box, offsetY 4 px and offsetX 0 this gives a rect from (-2,2)
            // to (102,56).
            val spreadPixel = spread.dp.toPx()
            val startPixel = 0f - spreadPixel
            // Every edge grows by the spread, and the offsets shift the whole rect.
            it.drawRoundRect(
                left = startPixel + offsetX.toPx(),
                top = startPixel + offsetY.toPx(),
                right = size.width + spreadPixel + offsetX.toPx(),
                bottom = size.height + spreadPixel + offsetY.toPx(),
                radiusX = cornerRadius.toPx(),
                radiusY = cornerRadius.toPx(),
                paint = paint
            )
        }
    }

}

/**
 * Same press mechanism as scaledClickable, but the pressed value drives layer alpha, dimming to
 * 0.4 by default.
 */
fun Modifier.alphaClickable(
    alpha: Float = 0.4f,
    enabled: Boolean = true,
    vibrateOnClick: Boolean = false,
    onClick: () -> Unit
) = valueGraphicsClickable(
    pressedValue = alpha,
    enabled = enabled,
    vibrateOnClick = vibrateOnClick,
    valueGraphicsLayer = { value -> this.alpha = value },
    onClick = onClick
)

fun Modifier.bottomShadow(
    color: Color = Color.Black,
    alpha: Float = 0.1f,
    blur: Float = 40f,
    yOffset: Float = 0f,
) = drawWithCache { buildBottomShadow(blur, color, alpha, yOffset, this) }

private fun buildBottomShadow(
    blur: Float,
    color: Color,
    alpha: Float,
    yOffset: Float,
    cacheScope: CacheDrawScope,
) = cacheScope.run {

    onDrawWithContent { drawBottomShadow(blur, color, alpha, yOffset) }

}

private fun ContentDrawScope.drawBottomShadow(
    blur: Float,
    color: Color,
    alpha: Float,
    yOffset: Float,
) {
    // The paint is rebuilt on every draw pass here as well.
    val paint = Paint()
    paint
        .asFrameworkPaint()
        .apply {
            maskFilter = BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL)
            this.color = color.copy(alpha = alpha).toArgb()
        }

    drawContent()

    drawIntoCanvas {
        // Only the part below yOffset stays visible
        it.clipRect(0f, 0f, size.width, yOffset, ClipOp.Difference)
        val right = size.width
        val left = 0f
        // The band spans blur pixels on each side of yOffset; with yOffset 100 and blur 40 it
        // covers 60 to 140, the clip removes 0 to 100, and 100 to 140 plus the blur fade remain,
        // while yOffset 0 removes nothing and draws the full -40 to 40 band.
        val top = yOffset - blur
        val bottom = yOffset + blur
        it.drawRect(
            left,
            top,
            right,
            bottom,
            paint
        )
    }

}

/**
 * Clicks arriving within debounceMillis of the last accepted click are dropped; e.g. after one
 * accepted at t=1000 with 300 ms, a click at 1200 is ignored and one at 1300 passes, since dropped
 * clicks do not move the window.
 */
fun Modifier.clickableWithIndication(
    enabled: Boolean = true,
    label: String? = null,
    role: Role? = null,
    bounded: Boolean = true,
    debounceMillis: Long = 300L,
    rippleColor: Color = Color.Unspecified,
    indication: @Composable () -> Indication? = { ripple(bounded = bounded, color = rippleColor) },
    interactionSource: MutableInteractionSource? = null,
    onClick: () -> Unit
) = composed {
    // Starting at 0 means the first click always passes, as the current clock time is far past 0.
    var lastClickTime by remember { mutableStateOf(0L) }
    // Invoking the indication lambda inside composed lets it call the composable ripple, which
    // picks up the bounded and rippleColor arguments by default.
    val indication = indication()
    // A caller-supplied source lets the caller observe press interactions; otherwise one is
    // remembered for this element.
    val source = interactionSource ?: remember { MutableInteractionSource() }
    clickable(
        interactionSource = source,
        indication = indication,
        enabled = enabled,
        onClickLabel = label,
        role = role,
        onClick = {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime >= debounceMillis) {
                lastClickTime = currentTime
                onClick.invoke()
            }
        }
    )
}

/**
 * Passing a null indication suppresses the ripple, while clickable still handles semantics, role
 * and the label.
 */
fun Modifier.clickableWithoutRipple(
    enabled: Boolean = true,
    label: String? = null,
    role: Role? = null,
    onClick: () -> Unit
) = composed {
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClickLabel = label,
        role = role,
        onClick = onClick
    )
}

fun Modifier.valueGraphicsClickable(
    pressedValue: Float,
    enabled: Boolean,
    vibrateOnClick: Boolean,
    valueGraphicsLayer: GraphicsLayerScope.(Float) -> Unit,
    onClick: () -> Unit
) = composed {
    var valueState by remember {
        mutableStateOf(ButtonState.Idle)
    }
    // The value eases toward pressedValue while Pressed and back to 1f when Idle, e.g. a 0.8 scale
    // shrinks on touch and springs back on release.
    val value by animateFloatAsState(
        targetValue = if (valueState == ButtonState.Pressed) pressedValue else 1f,
        label = "scaledClick"
    )

    // The haptic pulse runs just before onClick, and only for a completed click, not on the
    // initial press.
    val click = if (vibrateOnClick) {
        val localHapticFeedback = LocalHapticFeedback.current
        val vibrate = { localHapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress) }
        val clickWithVibration = { vibrate(); onClick() }
        clickWithVibration
    } else {
        onClick
    }

    LaunchedEffect(valueState) {
        if (valueState == ButtonState.Pressed) {
            yield()
        }
    }

    // value is read inside the layer block, so animation frames update the layer without
    // recomposing.
    val modifier =
        Modifier.graphicsLayer { valueGraphicsLayer(value) }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                onClick = click
            )

    modifier
        .pointerInput(valueState) {
            // When disabled no events are awaited, so the press state stops changing.
            if (enabled) {
                awaitPointerEventScope {
                    valueState = if (valueState == ButtonState.Pressed) {
                        // An up and a cancellation, which gives null, both return the state to
                        // Idle.
                        waitForUpOrCancellation()
                        ButtonState.Idle
                    } else {
                        // Passing false lets the down count even if another pointer handler has
                        // already consumed it.
                        awaitFirstDown(false)
                        ButtonState.Pressed
                    }
                }
            }
        }
}
