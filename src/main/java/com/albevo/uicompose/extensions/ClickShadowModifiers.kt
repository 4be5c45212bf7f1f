package com.albevo.uicompose.extensions

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.Offset

/**
 * Draws a blurred rounded-rectangle shadow of [color] behind the content, shifted by
 * [offsetX]/[offsetY] and grown by [spread]. The corner radius is given as borderRadius or
 * cornerRadius, the blur as blurRadius or shadowRadius (callers use both names).
 */
fun Modifier.coloredShadow(
    color: Color = Color.Black,
    borderRadius: Dp = 0.dp,
    blurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    spread: Dp = 0.dp,
    cornerRadius: Dp = borderRadius,
    shadowRadius: Dp = blurRadius,
): Modifier = drawBehind {
    drawIntoCanvas { canvas ->
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = color.toArgb()
        if (shadowRadius.toPx() > 0f) {
            frameworkPaint.maskFilter = BlurMaskFilter(shadowRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
        }
        val spreadPx = spread.toPx()
        canvas.drawRoundRect(
            left = offsetX.toPx() - spreadPx,
            top = offsetY.toPx() - spreadPx,
            right = size.width + offsetX.toPx() + spreadPx,
            bottom = size.height + offsetY.toPx() + spreadPx,
            radiusX = cornerRadius.toPx(),
            radiusY = cornerRadius.toPx(),
            paint = paint
        )
    }
}

/**
 * A soft black shadow of [alpha] under the content, starting [offsetY] pixels below its top (the
 * search bar's shadow once the list under it scrolls).
 */
fun Modifier.softShadow(alpha: Float, offsetY: Float): Modifier = drawBehind {
    drawRect(
        brush = Brush.verticalGradient(listOf(Color.Black.copy(alpha = alpha), Color.Transparent), startY = offsetY, endY = offsetY + 8.dp.toPx()),
        topLeft = Offset(0f, offsetY),
        size = Size(size.width, 8.dp.toPx()),
    )
}

/**
 * Clickable with a ripple of the given colour (rippleColor, or color: callers use both names).
 */
fun Modifier.rippleClickable(
    rippleColor: Color = Color.Unspecified,
    color: Color = rippleColor,
    bounded: Boolean = true,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    onClick: () -> Unit
): Modifier = composed {
    val source = interactionSource ?: remember { MutableInteractionSource() }
    clickable(
        interactionSource = source,
        indication = ripple(bounded = bounded, color = color),
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Clickable that reports to the caller's [interactionSource] (so the caller can read the pressed
 * state) and shows the default ripple.
 */
fun Modifier.clickableWithInteraction(
    interactionSource: MutableInteractionSource,
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier = clickable(
    interactionSource = interactionSource,
    indication = ripple(),
    enabled = enabled,
    onClick = onClick
)

/**
 * Clickable whose indication the caller chooses; by default a ripple of [rippleColor]. An
 * indication of null draws nothing on press.
 */
fun Modifier.customClickable(
    rippleColor: Color = Color.Unspecified,
    enabled: Boolean = true,
    role: Role? = null,
    indication: @Composable () -> Indication? = { ripple(color = rippleColor) },
    interactionSource: MutableInteractionSource? = null,
    onClick: () -> Unit
): Modifier = composed {
    val source = interactionSource ?: remember { MutableInteractionSource() }
    clickable(
        interactionSource = source,
        indication = indication(),
        enabled = enabled,
        role = role,
        onClick = onClick
    )
}

/**
 * Clickable without ripple that dims the content to [pressedAlpha] while pressed.
 */
fun Modifier.pressClickable(
    pressedAlpha: Float,
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier = composed {
    val source = remember { MutableInteractionSource() }
    val pressed by source.collectIsPressedAsState()
    alpha(if (pressed) pressedAlpha else 1f)
        .clickable(interactionSource = source, indication = null, enabled = enabled, onClick = onClick)
}

/**
 * Clickable without ripple that dims the content to [defaultAlpha] while pressed.
 */
fun Modifier.clickableWithAlpha(
    defaultAlpha: Float,
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier = composed {
    val source = remember { MutableInteractionSource() }
    val pressed by source.collectIsPressedAsState()
    alpha(if (pressed) defaultAlpha else 1f)
        .clickable(interactionSource = source, indication = null, enabled = enabled, onClick = onClick)
}
