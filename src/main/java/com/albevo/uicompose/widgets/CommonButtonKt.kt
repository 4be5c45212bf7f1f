/*
 * Builds rounded Compose buttons whose background, click handling and loading indicator are driven
 * by a `ButtonTheme` config plus `enabled` and `loading` flags. `drawTextButton` and
 * `drawLoadingButton` animate the background colour, block clicks while disabled or loading, and
 * cross-fade between their normal content and a loader. They delegate drawing to
 * `drawClickableSurface` or `drawRippleSurface`, which set height, clip and optional coloured
 * shadow. `CommonBorderedButton` wraps `drawTextButton` with a border that flashes after each
 * accepted click.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.albevo.uicompose.widgets

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.albevo.uicompose.extensions.coloredShadow
import com.albevo.uicompose.extensions.pressClickable
import com.albevo.uicompose.extensions.rippleClickable
import kotlinx.coroutines.delay
import resources.Colors
import resources.Dimens
import resources.Raws
import ripple.ButtonRippleTheme

/**
 * Lays out one line of text followed by an optional icon. The icon is placed after the text, so in
 * a left-to-right layout it sits to the right of the label.
 */
@Composable
private fun showButtonContent(
    text: String,
    config: ButtonTheme,
    enabled: Boolean,
    leadIconRes: Int? = null,
    iconTint: Int? = null,
    iconSize: Dp? = null
) {
    // Only the text switches to `disabledColor`; the icon's tint does not depend on `enabled`.
    val contentColor = if (enabled) config.contentColor else config.disabledColor
    Row(
        modifier = Modifier
            .padding(
                horizontal = config.horizontalPadding,
                vertical = 4.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(Dimens.buttonContentSpacing)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = contentColor,
            style = config.textStyle,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // The icon is drawn only when a resource id is given. A null `iconSize` leaves the painter
        // at its own size, and a null `iconTint` gives `Color.Unspecified`, which keeps the
        // drawable's own colours.
        leadIconRes?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = iconSize?.let { size -> Modifier.size(size) } ?: Modifier,
                tint = iconTint?.let { tint -> colorResource(id = tint) } ?: Color.Unspecified
            )
        }
    }
}

@Composable
fun CommonBorderedButton(
    text: String,
    config: ButtonTheme,
    borderShape: RoundedCornerShape,
    borderColor: Color,
    highlightedBorderColor: Color,
    borderWidth: Dp,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    enabled: Boolean = true,
    leadIconRes: Int? = null,
    iconTint: Int? = null,
    iconSize: Dp? = null,
    onClick: () -> Unit
) {
    // Set by each accepted click and cleared by the effect below; it selects
    // `highlightedBorderColor` while true.
    var borderHighlighted by remember { mutableStateOf(false) }
    // Highlight the border briefly after a click
    LaunchedEffect(borderHighlighted) {
        // The effect is keyed on the flag, so it only restarts on a false-to-true change. A second
        // click at 100 ms, while the flag is still true, does not relaunch it, and the border
        // still returns at 150 ms.
        if (borderHighlighted) {
            delay(150)
            borderHighlighted = false
        }
    }
    // The wrapped `onClick` runs behind `drawTextButton`'s enabled/loading guard, so the border
    // only flashes for clicks that actually reach the caller.
    drawTextButton(
        text = text,
        config = config,
        modifier = modifier.border(
            width = borderWidth,
            color = if (borderHighlighted) highlightedBorderColor else borderColor,
            shape = borderShape
        ),
        loading = loading,
        enabled = enabled,
        leadIconRes = leadIconRes,
        iconTint = iconTint,
        iconSize = iconSize,
        onClick = {
            borderHighlighted = true
            onClick()
        }
    )
}

@Composable
fun drawTextButton(
    text: String,
    config: ButtonTheme,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    enabled: Boolean = true,
    shadowColor: Color? = null,
    leadIconRes: Int? = null,
    iconTint: Int? = null,
    iconSize: Dp? = null,
    onClick: () -> Unit
) {
    // Switching `enabled` animates between the two background colours instead of jumping.
    val backgroundColor by animateColorAsState(
        targetValue = if (!enabled)
            config.disabledBackgroundColor
        else
            config.backgroundColor,
        label = "commonBtnBgColor"
    )
    // The spinner always uses `contentColor`, even though the text uses `disabledColor` when
    // disabled.
    val loaderColor = config.contentColor
    // The shadow is dropped while disabled.
    drawClickableSurface(
        modifier = modifier,
        color = backgroundColor,
        shadowColor = if (enabled) shadowColor else null,
        minHeight = config.minHeight,
        cornerRadius = config.cornerRadius,
        onClick = {
            if (enabled && !loading) {
                // The surface stays clickable while disabled or loading, so its press feedback can
                // still run. Only the caller's callback is suppressed.
                onClick()
            }
        },
        content = {
            AnimatedContent(
                targetState = loading,
                modifier = Modifier,
                label = ""
            ) { isLoading ->
                Box(contentAlignment = Alignment.Center) {
                    if (isLoading) {
                        // The spinner is 60% of the button height, e.g. a 56.dp `minHeight` gives
                        // a 33.6.dp indicator.
                        CircularProgressIndicator(
                            modifier = Modifier.size(config.minHeight * 0.6f),
                            color = loaderColor,
                            strokeWidth = 3.dp,
                            strokeCap = StrokeCap.Round
                        )
                    } else {
                        showButtonContent(
                            text = text,
                            config = config,
                            enabled = enabled,
                            leadIconRes = leadIconRes,
                            iconTint = iconTint,
                            iconSize = iconSize
                        )
                    }
                }
            }
        }
    )
}

/**
 * Draws the background and fixed height on an outer `Box`. A transparent `Surface` fills it to
 * receive clicks and show the ripple, and `content` is composed on top of that layer.
 */
@Composable
fun drawRippleSurface(
    modifier: Modifier = Modifier,
    color: Color = colorResource(Colors.buttonBackground),
    shadowColor: Color? = null,
    minHeight: Dp = 56.dp,
    cornerRadius: Dp = 32.dp,
    onClick: () -> Unit,
    rippleColor: Color,
    content: @Composable () -> Unit
) {
    // Supplies a `ButtonRippleTheme` built from `rippleColor` to everything inside, including the
    // click layer.
    CompositionLocalProvider(
        LocalRippleTheme provides ButtonRippleTheme(rippleColor)
    ) {
        // The background uses the same rounded shape as the click layer's clip, so the colour and
        // the ripple share their corners.
        var boxModifier = modifier
            .background(color = color, shape = RoundedCornerShape(cornerRadius))
            .height(minHeight)
        // The shadow uses a fixed 24.dp corner radius whatever `cornerRadius` is.
        if (shadowColor != null) {
            boxModifier = boxModifier.coloredShadow(
                shadowColor,
                cornerRadius = 24.dp,
                offsetY = 0.dp,
                blurRadius = 8.dp
            )
        }
        Box(
            modifier = boxModifier,
            contentAlignment = Alignment.Center
        ) {
            // Transparent layer that takes the clicks and shows the ripple
            Surface(
                modifier = Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(cornerRadius))
                    .rippleClickable(rippleColor = rippleColor, onClick = onClick),
                color = Color.Transparent,
                elevation = 0.dp,
                content = {}
            )
            // Composed after the transparent `Surface`, so the content draws above the click
            // layer.
            content()
        }
    }
}

/**
 * Builds the button body as one `Surface`. The kind of click feedback is chosen from the
 * background colour and whether a ripple colour was given.
 */
@Composable
fun drawClickableSurface(
    modifier: Modifier = Modifier,
    color: Color = colorResource(Colors.buttonBackground),
    shadowColor: Color? = null,
    minHeight: Dp = 56.dp,
    cornerRadius: Dp = 32.dp,
    onClick: () -> Unit,
    rippleColor: Color? = null,
    content: @Composable () -> Unit
) {
    // Used for the `Surface` shape; the clip below builds its own equal `RoundedCornerShape`.
    val shape = RoundedCornerShape(cornerRadius)
    var sizedModifier = modifier.height(minHeight)
    // Same fixed 24.dp shadow corner radius as in `drawRippleSurface`.
    if (shadowColor != null) {
        sizedModifier = sizedModifier.coloredShadow(
            shadowColor,
            cornerRadius = 24.dp,
            offsetY = 0.dp,
            blurRadius = 8.dp
        )
    }
    // The clip comes after the height and shadow. Click modifiers chained after it are confined to
    // the rounded outline.
    val clippedModifier = sizedModifier.clip(RoundedCornerShape(cornerRadius))
    // The plain background gets a click without any press effect
    val clickModifier = if (color != colorResource(Colors.plainBackground)) {
        // The comparison is exact, so an animated colour from `drawTextButton` only matches
        // `plainBackground` once its animation has settled on that value.
        if (rippleColor != null) {
            clippedModifier.rippleClickable(rippleColor = rippleColor, onClick = onClick)
        } else {
            // Without a ripple colour, `pressClickable` is given 0.6f.
            clippedModifier.pressClickable(0.6f, onClick = onClick)
        }
    } else {
        // This branch handles only the exact `plainBackground` colour.
        clippedModifier.clickable(onClick = onClick)
    }
    // `elevation` is 0.dp, so only the optional coloured shadow shows depth.
    Surface(
        modifier = clickModifier,
        shape = shape,
        color = color,
        elevation = 0.dp,
        content = content
    )
}

/**
 * Works like `drawTextButton` but draws the caller's `content` and loops a Lottie animation from
 * `loaderRes` while loading. It uses `drawRippleSurface`, so `rippleColor` is always applied
 * through the ripple theme.
 */
@Composable
fun drawLoadingButton(
    modifier: Modifier = Modifier,
    config: ButtonTheme,
    loading: Boolean = false,
    enabled: Boolean = true,
    shadowColor: Color? = null,
    content: @Composable () -> Unit,
    loaderRes: Int = Raws.buttonLoader,
    rippleColor: Color = Color.Unspecified,
    onClick: () -> Unit
) {
    // Same colour animation and label as `drawTextButton`.
    val backgroundColor by animateColorAsState(
        targetValue = if (!enabled)
            config.disabledBackgroundColor
        else
            config.backgroundColor,
        label = "commonBtnBgColor"
    )
    // The shadow is removed while disabled, as in `drawTextButton`.
    drawRippleSurface(
        modifier = modifier,
        color = backgroundColor,
        shadowColor = if (!enabled) null else shadowColor,
        minHeight = config.minHeight,
        cornerRadius = config.cornerRadius,
        onClick = {
            if (enabled && !loading) {
                // Clicks while disabled or loading still reach the ripple layer, but the caller's
                // `onClick` is skipped.
                onClick()
            }
        },
        rippleColor = rippleColor,
        content = {
            AnimatedContent(
                targetState = loading,
                modifier = Modifier,
                label = "commonBtnLoadingAnimation"
            ) { isLoading ->
                Box(contentAlignment = Alignment.Center) {
                    if (isLoading) {
                        // The composition is remembered per `loaderRes` and loads asynchronously.
                        // Until it is ready it is null, and nothing visible is drawn.
                        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(loaderRes))
                        // `iterations` of `Int.MAX_VALUE` keeps the loader repeating for as long
                        // as `loading` stays true.
                        val preloaderProgress by animateLottieCompositionAsState(
                            composition,
                            isPlaying = true,
                            iterations = Int.MAX_VALUE
                        )
                        // Progress is passed as a lambda, so frame updates read the animated value
                        // without recomposing this block.
                        LottieAnimation(
                            composition = composition,
                            progress = { preloaderProgress },
                            modifier = Modifier
                        )
                    } else {
                        // When not loading, the caller's content is shown unchanged; no disabled
                        // styling is applied to it here.
                        content()
                    }
                }
            }
        }
    )
}
