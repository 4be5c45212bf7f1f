/*
 * Builds a rounded, clickable chip row and a helper that animates a Dp size. BaseChipContent
 * places optional leading content, the main content and optional trailing content in a centered
 * Row with border, clip, background and padding. SizeAnimationContainer moves a remembered
 * Animatable toward a size or zero whenever visibility or size changes, and passes the current
 * value to its content as a lambda. Neither function calls the other.
 */
package com.albevo.core.ui_kit.chips

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.extensions.scaledClickable

@Composable
fun BaseChipContent(
    backgroundColor: Color,
    minHeight: Dp,
    minWidth: Dp,
    cornerRadius: Dp,
    horizontalPadding: Dp,
    modifier: Modifier = Modifier,
    maxHeight: Dp = Dp.Unspecified,
    onClick: () -> Unit,
    enabled: Boolean = true,
    borderColor: Color = Color.Transparent,
    borderWidth: Dp = 1.dp,
    scaled: Boolean = true,
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit
) {
    // Modifier order matters: size limits and the click come before the caller's modifier, the
    // border is drawn before the clip, and padding comes last so it sits inside the background.
    // maxHeight defaults to Unspecified, which leaves the height unbounded above.
    Row(
        modifier = Modifier
            .sizeIn(
                minWidth = minWidth,
                minHeight = minHeight,
                maxHeight = maxHeight
            )
            .scaledClickable(
                scale = if (scaled) 0.8f else 1f,
                enabled = enabled,
                onClick = onClick
            )
            .then(modifier)
            .border(
                width = borderWidth,
                color = borderColor,
                shape = RoundedCornerShape(cornerRadius)
            )
            .clip(shape = RoundedCornerShape(cornerRadius))
            .background(backgroundColor)
            .animateContentSize()
            .padding(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Slots run leading, main, trailing, and null slots are skipped, so a chip with only
        // content still centers it.
        leadingContent?.invoke(this)
        content()
        trailingContent?.invoke(this)
    }
}

@Composable
fun SizeAnimationContainer(
    visible: Boolean,
    size: Dp,
    content: @Composable (size: () -> Dp) -> Unit
) {
    // The initial size is used only on first composition, and later size changes reach the value
    // only through the effect below.
    val animatable = remember { Animatable(size, Dp.VectorConverter) }
    // A damping ratio of 1 gives no overshoot.
    val animationSpec = spring<Dp>(dampingRatio = 1f, stiffness = 400f)
    // Animates towards the given size when visible, otherwise collapses to zero
    LaunchedEffect(visible, size) {
        // A change to visible or size cancels the running animation and starts a new one from the
        // current value. For example, with size 24.dp and visible turning false, the value moves
        // from 24.dp to 0.dp.
        animatable.animateTo(if (visible) size else 0.dp, animationSpec)
    }
    // Content gets a lambda rather than a Dp, so the value is read wherever content calls it, and
    // the floor at 0.dp stops it from going negative.
    content { animatable.value.coerceAtLeast(0.dp) }
}
