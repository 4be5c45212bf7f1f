/*
 * Draws the design system's buttons in Compose. PrimaryButton, RoundedButton, TrailingTextButton
 * and StyledButton pass a colour, a shape and a 56dp minimum height to ButtonSurface.
 * ButtonSurface clips, adds the ripple click and swaps in the disabled colour, and each variant
 * places its texts, icons or loader inside. TertiaryButton and CircleButton build their own
 * Surface from a style or config object. The CommonCircleButtonConfig presets fill a config
 * through circleConfig, and the CounterStyleScope presets size CounterButton. Theme colours arrive
 * as resource ids from getLocalCustomColors and are resolved with colorResource.
 */
package com.albevo.uicompose.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.extensions.rippleClickable
import com.albevo.uicompose.theme.getLocalCustomColors
import com.albevo.uicompose.theme.getTypography
import com.calleria.albevo.R

/*
 * Button variants of the design system that the component gallery (debug panel) shows: each draws
 * with the theme's colour roles and type scale.
 */

/** Centres the content horizontally in the width its parent gives. */
fun Modifier.centered(): Modifier = wrapContentWidth(Alignment.CenterHorizontally)

/**
 * The clip comes before rippleClickable so the ripple stays inside the rounded shape.
 * defaultMinSize only sets a floor, so taller content grows the button. When enabled is false,
 * buttonDisabled replaces color, and rippleClickable gets the same flag, so the look and the click
 * switch off together.
 */
@Composable
private fun ButtonSurface(
    modifier: Modifier,
    color: Color,
    enabled: Boolean,
    shape: RoundedCornerShape,
    minHeight: Dp,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    val colors = getLocalCustomColors()
    Surface(
        modifier = modifier
            .defaultMinSize(minHeight = minHeight)
            .clip(shape)
            .rippleClickable(
                rippleColor = colorResource(colors.rippleColor),
                enabled = enabled,
                onClick = onClick
            ),
        shape = shape,
        color = if (enabled) color else colorResource(colors.buttonDisabled),
        elevation = 0.dp,
        content = content
    )
}

/**
 * A fixed 20dp spinner with a 2dp stroke, used by each variant that has a loading state, in the
 * colour its content would use.
 */
@Composable
private fun ButtonLoader(color: Color) {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = color, strokeWidth = 2.dp)
}

/**
 * Full-size primary button: a title with an optional subtitle below it, or a loader while
 * [isLoading].
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val colors = getLocalCustomColors()
    val content = colorResource(colors.buttonContent)
    // Passing enabled && !isLoading means a loading button both ignores taps and takes the
    // disabled colour, even when enabled is true.
    ButtonSurface(
        modifier = modifier,
        color = colorResource(colors.buttonBackground),
        enabled = enabled && !isLoading,
        shape = RoundedCornerShape(16.dp),
        minHeight = 56.dp,
        onClick = onClick
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The loader replaces both texts, so while loading the height stays at the 56dp floor.
            // Unless the modifier fixes the width, it then comes from the 20dp loader plus
            // padding.
            if (isLoading) {
                ButtonLoader(content)
            } else {
                Text(text = title, color = content, style = getTypography().body.bold, maxLines = 1)
                if (subtitle != null) {
                    Text(text = subtitle, color = content, style = getTypography().caption.regular, maxLines = 1)
                }
            }
        }
    }
}

/**
 * Pill-shaped button with a title, an optional subtitle, an optional trailing icon and a dot badge
 * on that icon when [showBadge]. [color] replaces the button colour (elevated variant).
 */
@Composable
fun RoundedButton(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    trailingPainter: Painter? = null,
    loading: Boolean = false,
    showBadge: Boolean = false,
    color: Color? = null,
    onClick: () -> Unit
) {
    val colors = getLocalCustomColors()
    val content = colorResource(colors.textPrimary)
    // Loading turns the surface off, so the disabled colour is shown while loading even when a
    // custom color is given.
    ButtonSurface(
        modifier = modifier,
        color = color ?: colorResource(colors.backgroundPrimary),
        enabled = !loading,
        shape = RoundedCornerShape(28.dp),
        minHeight = 56.dp,
        onClick = onClick
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the texts all the width left over by the trailing slot, which keeps
            // the loader or icon at the end.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, color = content, style = getTypography().body.bold, maxLines = 1)
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = colorResource(colors.textSecondary),
                        style = getTypography().caption.regular,
                        maxLines = 1
                    )
                }
            }
            // The loader takes the trailing slot in place of the icon, so the badge is hidden
            // while loading. The badge also appears only when a trailingPainter is given.
            if (loading) {
                ButtonLoader(content)
            } else if (trailingPainter != null) {
                Box {
                    Icon(painter = trailingPainter, contentDescription = null, tint = content, modifier = Modifier.size(24.dp))
                    if (showBadge) {
                        // An 8dp dot aligned to the top end of the box that wraps the 24dp icon,
                        // so it sits over the icon's corner.
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .size(8.dp)
                                .background(colorResource(colors.badgeBackground), CircleShape)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Primary button with the main text at the start and [trailingText] (a price) at the end, an
 * optional counter [badge] before the text (a wide pill when [isLongBadge]) and a trailing chevron
 * when [isBackEnabled]. [isDestructive] draws it in the error colour.
 */
@Composable
fun TrailingTextButton(
    modifier: Modifier = Modifier,
    text: String,
    trailingText: String,
    badge: String?,
    isBackEnabled: Boolean,
    isLongBadge: Boolean = false,
    isDestructive: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val colors = getLocalCustomColors()
    val content = colorResource(colors.buttonContent)
    // isDestructive only swaps the background colour id; the text, badge and chevron colours stay
    // the same.
    ButtonSurface(
        modifier = modifier,
        color = colorResource(if (isDestructive) colors.errorColor else colors.buttonBackground),
        enabled = enabled,
        shape = RoundedCornerShape(16.dp),
        minHeight = 56.dp,
        onClick = onClick
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The badge colours are inverted: its background is the button's content colour and
            // its text the button's background colour. At 20dp high with a 20dp minimum width, a
            // one-character badge is a circle. isLongBadge raises the floor to 32dp for a pill,
            // and longer text widens it past either floor.
            if (badge != null) {
                Text(
                    text = badge,
                    color = colorResource(colors.buttonBackground),
                    style = getTypography().label.bold,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    modifier = Modifier
                        .background(content, CircleShape)
                        .widthIn(min = if (isLongBadge) 32.dp else 20.dp)
                        .height(20.dp)
                        .padding(horizontal = 4.dp)
                )
            }
            // A Row measures unweighted children first, so the price and chevron get their width
            // before this weighted text. This text takes what is left and ellipsizes when it runs
            // short.
            Text(
                text = text,
                color = content,
                style = getTypography().body.bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.weight(1f)
            )
            Text(text = trailingText, color = content, style = getTypography().body.medium, maxLines = 1)
            if (isBackEnabled) {
                // The chevron is a text glyph in the title style, so it follows the content colour
                // and text size rather than an icon resource.
                Text(text = "\u203A", color = content, style = getTypography().title.bold)
            }
        }
    }
}

/**
 * Dark pay-style button with the brand icon in the middle, or a loader while [isLoading].
 */
@Composable
fun StyledButton(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    onClick: () -> Unit
) {
    // fillMaxWidth is chained after the caller's modifier, so the button spans the width its
    // parent allows. While loading, ButtonSurface replaces the black with the disabled colour, but
    // the loader stays white.
    ButtonSurface(
        modifier = modifier.fillMaxWidth(),
        color = Color.Black,
        enabled = !isLoading,
        shape = RoundedCornerShape(28.dp),
        minHeight = 56.dp,
        onClick = onClick
    ) {
        Box(contentAlignment = Alignment.Center) {
            if (isLoading) {
                ButtonLoader(Color.White)
            } else {
                Icon(
                    painter = painterResource(R.drawable.styled_button_icon),
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier.height(24.dp)
                )
            }
        }
    }
}

/**
 * Tertiary (compact) button drawn from a [ButtonTheme] style: text between an optional leading and
 * trailing icon, a loader while [isLoading], the theme's disabled colour when not [enabled].
 */
@Composable
fun TertiaryButton(
    modifier: Modifier = Modifier,
    text: String,
    leadingPainter: Painter? = null,
    trailingPainter: Painter? = null,
    style: ButtonTheme,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // One colour drives the loader, icons and text. The background stays style.backgroundColor in
    // both states; only the content and the border switch to disabledColor.
    val content = if (enabled) style.contentColor else style.disabledColor
    // The corner radius is half of style.minHeight, so at that height the ends are semicircles;
    // for example, a 40dp minimum gives a 20dp radius, and a taller button keeps it. Taps are off
    // while loading or disabled, but only enabled picks the colours, so a loading, enabled button
    // keeps its normal colours.
    Surface(
        modifier = modifier
            .defaultMinSize(minHeight = style.minHeight)
            .clip(RoundedCornerShape(style.minHeight / 2))
            .rippleClickable(enabled = enabled && !isLoading, onClick = onClick),
        shape = RoundedCornerShape(style.minHeight / 2),
        color = style.backgroundColor,
        border = androidx.compose.foundation.BorderStroke(1.dp, if (enabled) style.borderColor else style.disabledColor),
        elevation = 0.dp
    ) {
        // spacedBy(4dp, CenterHorizontally) puts 4dp between the icons and the text and centres
        // the group when the button is wider than its content.
        Row(
            modifier = Modifier.padding(horizontal = style.horizontalPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally)
        ) {
            if (isLoading) {
                ButtonLoader(content)
            } else {
                if (leadingPainter != null) {
                    Icon(painter = leadingPainter, contentDescription = null, tint = content, modifier = Modifier.size(style.iconSize))
                }
                Text(text = text, color = content, style = style.textStyle, maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (trailingPainter != null) {
                    Icon(painter = trailingPainter, contentDescription = null, tint = content, modifier = Modifier.size(style.iconSize))
                }
            }
        }
    }
}

/**
 * Circular icon button drawn from a [CommonCircleButtonConfig]: a [counter] badge over the top end
 * corner when given (text shown only if the config shows badge text), a loader while [isLoading].
 */
@Composable
fun CircleButton(
    config: CommonCircleButtonConfig,
    @DrawableRes iconRes: Int,
    counter: String? = null,
    onClick: () -> Unit,
    isLoading: Boolean = false,
    enabled: Boolean = true
) {
    // Remembered so the same source survives recomposition. It is handed to rippleClickable, and
    // its pressed state picks pressedBackgroundColor over backgroundColor.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // Padding of counterInset on every side reserves room for the badge, while the button itself
    // stays at config.buttonSize.
    Box(modifier = Modifier.padding(config.counterInset)) {
        // Being disabled does not change the background. Only the icon tint switches to
        // iconTintDisabled, and the loader always uses iconTint.
        Surface(
            modifier = Modifier
                .size(config.buttonSize)
                .clip(CircleShape)
                .rippleClickable(
                    interactionSource = interactionSource,
                    enabled = enabled && !isLoading,
                    onClick = onClick
                ),
            shape = CircleShape,
            color = colorResource(if (pressed) config.pressedBackgroundColor else config.backgroundColor),
            elevation = 0.dp
        ) {
            Box(
                modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(config.contentPadding),
                contentAlignment = Alignment.Center
            ) {
                if (isLoading) {
                    ButtonLoader(colorResource(config.iconTint))
                } else {
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(config.iconSize),
                        tint = colorResource(if (enabled) config.iconTint else config.iconTintDisabled)
                    )
                }
            }
        }
        // The badge shows whenever counter is non-null; with showBadgeText false it is an empty
        // dot at least counterSize wide. It is aligned to the Surface's top end, then offset by
        // counterInset toward the end and upward into the reserved padding. There its corner meets
        // the outer Box's corner and overlaps the button's edge.
        if (counter != null) {
            Text(
                text = if (config.showBadgeText) counter else "",
                color = colorResource(config.counterTextColor),
                style = config.counterTextStyle,
                textAlign = TextAlign.Center,
                maxLines = 1,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = config.counterInset, y = -config.counterInset)
                    .background(colorResource(getLocalCustomColors().badgeBackground), CircleShape)
                    .widthIn(min = config.counterSize)
                    .height(config.counterSize)
            )
        }
    }
}

/**
 * Circular icon button in the primary large look, placed by [modifier] (the slider button).
 */
@Composable
fun CircleButton(
    modifier: Modifier = Modifier,
    @DrawableRes btnIcon: Int,
    onClick: () -> Unit
) {
    // The Box lets the caller's modifier place the button, since the config overload takes no
    // modifier. This overload always uses primaryLarge with no counter, enabled and not loading.
    Box(modifier = modifier) {
        CircleButton(CommonCircleButtonConfig.primaryLarge(), btnIcon, onClick = onClick)
    }
}

/**
 * Derives the inner sizes from one diameter: the padding is a quarter of it and the icon half. For
 * 56dp that is 14dp per side, and the 28dp icon exactly fills the 56 − 2×14 = 28dp left; for 32dp
 * it is 8dp and 16dp. The counter inset (4dp) and counter size (16dp) are the same at every
 * diameter, and shadow stays null unless given.
 */
@Composable
private fun circleConfig(size: Dp, background: Int, tint: Int, pressed: Int, shadow: Int? = null): CommonCircleButtonConfig {
    val colors = getLocalCustomColors()
    return CommonCircleButtonConfig(
        buttonSize = size,
        contentPadding = size / 4,
        counterInset = 4.dp,
        counterSize = 16.dp,
        iconSize = size / 2,
        backgroundColor = background,
        iconTint = tint,
        iconTintDisabled = colors.textDisabled,
        shadowColor = shadow,
        counterTextStyle = getTypography().label.bold,
        counterTextColor = colors.badgeText,
        pressedBackgroundColor = pressed
    )
}

/**
 * The presets come in 56dp Large, 40dp Medium and 32dp Small, each with the same four colour sets.
 * Only the primary sets press to linkPressed, the others to pressedBackground. Only the outline
 * sets pass outlineColor as the shadow.
 */
@Composable
fun CommonCircleButtonConfig.Companion.primaryLarge(): CommonCircleButtonConfig = getLocalCustomColors().let {
    circleConfig(56.dp, it.buttonBackground, it.buttonContent, it.linkPressed)
}

@Composable
fun CommonCircleButtonConfig.Companion.secondaryLarge(): CommonCircleButtonConfig = getLocalCustomColors().let {
    circleConfig(56.dp, it.backgroundSecondary, it.iconTint, it.pressedBackground)
}

@Composable
fun CommonCircleButtonConfig.Companion.tertiaryLarge(): CommonCircleButtonConfig = getLocalCustomColors().let {
    circleConfig(56.dp, it.backgroundPrimary, it.secondaryIconTint, it.pressedBackground)
}

@Composable
fun CommonCircleButtonConfig.Companion.outlineLarge(): CommonCircleButtonConfig = getLocalCustomColors().let {
    circleConfig(56.dp, it.surfaceColor, it.iconTint, it.pressedBackground, shadow = it.outlineColor)
}

@Composable
fun CommonCircleButtonConfig.Companion.primaryMedium(): CommonCircleButtonConfig = getLocalCustomColors().let {
    circleConfig(40.dp, it.buttonBackground, it.buttonContent, it.linkPressed)
}

@Composable
fun CommonCircleButtonConfig.Companion.secondaryMedium(): CommonCircleButtonConfig = getLocalCustomColors().let {
    circleConfig(40.dp, it.backgroundSecondary, it.iconTint, it.pressedBackground)
}

@Composable
fun CommonCircleButtonConfig.Companion.tertiaryMedium(): CommonCircleButtonConfig = getLocalCustomColors().let {
    circleConfig(40.dp, it.backgroundPrimary, it.secondaryIconTint, it.pressedBackground)
}

@Composable
fun CommonCircleButtonConfig.Companion.outlineMedium(): CommonCircleButtonConfig = getLocalCustomColors().let {
    circleConfig(40.dp, it.surfaceColor, it.iconTint, it.pressedBackground, shadow = it.outlineColor)
}

@Composable
fun CommonCircleButtonConfig.Companion.primarySmall(): CommonCircleButtonConfig = getLocalCustomColors().let {
    circleConfig(32.dp, it.buttonBackground, it.buttonContent, it.linkPressed)
}

@Composable
fun CommonCircleButtonConfig.Companion.secondarySmall(): CommonCircleButtonConfig = getLocalCustomColors().let {
    circleConfig(32.dp, it.backgroundSecondary, it.iconTint, it.pressedBackground)
}

@Composable
fun CommonCircleButtonConfig.Companion.tertiarySmall(): CommonCircleButtonConfig = getLocalCustomColors().let {
    circleConfig(32.dp, it.backgroundPrimary, it.secondaryIconTint, it.pressedBackground)
}

@Composable
fun CommonCircleButtonConfig.Companion.outlineSmall(): CommonCircleButtonConfig = getLocalCustomColors().let {
    circleConfig(32.dp, it.surfaceColor, it.iconTint, it.pressedBackground, shadow = it.outlineColor)
}

/**
 * The 20dp radius is half the 40dp height, so this stepper is a full pill. rippleRoundRadius
 * matches it, so each step's ripple follows the same curve.
 */
@Composable
fun CounterButtonStyle.CounterStyleScope.circleStyle(): CounterButtonStyle = CounterButtonStyle(
    radius = 20.dp,
    height = 40.dp,
    textStyle = getTypography().body.bold,
    textMinWidth = 24.dp,
    iconSize = 16.dp,
    iconPadding = 12.dp,
    rippleRoundRadius = 20.dp
)

/**
 * Same 40dp height as circleStyle but with a 12dp radius, giving a rounded rectangle instead of a
 * pill.
 */
@Composable
fun CounterButtonStyle.CounterStyleScope.roundStyle(): CounterButtonStyle = CounterButtonStyle(
    radius = 12.dp,
    height = 40.dp,
    textStyle = getTypography().body.bold,
    textMinWidth = 24.dp,
    iconSize = 16.dp,
    iconPadding = 12.dp,
    rippleRoundRadius = 12.dp
)

/**
 * The 28dp radius is half of 56dp, so this is a pill too. With square steps as tall as the
 * stepper, the minimum width is 56 + 48 + 56 = 160dp, against 40 + 24 + 40 = 104dp for the 40dp
 * styles.
 */
@Composable
fun CounterButtonStyle.CounterStyleScope.largeStyle(): CounterButtonStyle = CounterButtonStyle(
    radius = 28.dp,
    height = 56.dp,
    textStyle = getTypography().subtitle.bold,
    textMinWidth = 48.dp,
    iconSize = 20.dp,
    iconPadding = 18.dp,
    rippleRoundRadius = 28.dp
)

/**
 * Quantity stepper: minus, the [count], plus. Minus is off at [isMinimum] and plus at
 * [isMaximum] (where it shows a plus icon only with [usePlusIconMax], else a check), both when not
 * [enabled]. Each tap calls [onCountChange] with the new count. [isLight] draws it on the light
 * surface colour, [color] replaces the background (elevated variant), and [undoPercent] fills that
 * share of the background as the undo countdown.
 */
@Composable
fun CounterButton(
    count: Int,
    onCountChange: (Int) -> Unit,
    style: CounterButtonStyle,
    isMinimum: Boolean = count == 0,
    isMaximum: Boolean = false,
    isLight: Boolean = false,
    enabled: Boolean = true,
    color: Color? = null,
    usePlusIconMax: Boolean = false,
    undoPercent: Float = 0f
) {
    val colors = getLocalCustomColors()
    // A given color wins over isLight; otherwise isLight picks surfaceColor over
    // backgroundPrimary.
    val background = color ?: colorResource(if (isLight) colors.surfaceColor else colors.backgroundPrimary)
    val content = colorResource(colors.textPrimary)
    val shape = RoundedCornerShape(style.radius)
    // clip and background share the shape, so the undo fill and the step ripples are cut to the
    // rounded outline.
    Box(
        modifier = Modifier
            .height(style.height)
            .clip(shape)
            .background(background, shape)
    ) {
        // Drawn before the Row so it sits behind the steps and the number. wrapContentWidth(Start)
        // releases the fixed width from matchParentSize so the fraction grows from the start edge.
        // For example, undoPercent 0.25 fills the first quarter, and values over 1 are capped at
        // full width.
        if (undoPercent > 0f) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .wrapContentWidth(Alignment.Start)
                    .fillMaxWidth(undoPercent.coerceIn(0f, 1f))
                    .background(colorResource(colors.pressedBackground))
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The callback gets count − 1 or count + 1, and the widget keeps no count of its own,
            // so the caller must pass the new value back in. Nothing clamps it; the range rests on
            // isMinimum and isMaximum turning the steps off. The default isMinimum is count == 0,
            // so minus is off at 0.
            CounterStep(
                symbol = "\u2212",
                style = style,
                tint = content,
                active = enabled && !isMinimum,
                onClick = { onCountChange(count - 1) }
            )
            // widthIn keeps at least textMinWidth between the steps for a short number, while
            // longer numbers widen the stepper.
            Text(
                text = count.toString(),
                color = content,
                style = style.textStyle,
                textAlign = TextAlign.Center,
                modifier = Modifier.widthIn(min = style.textMinWidth)
            )
            // Below the maximum this step is a plus. At the maximum it turns off and shows a
            // check, unless usePlusIconMax keeps the plus.
            CounterStep(
                symbol = if (!isMaximum || usePlusIconMax) "+" else "\u2713",
                style = style,
                tint = content,
                active = enabled && !isMaximum,
                onClick = { onCountChange(count + 1) }
            )
        }
    }
}

/**
 * Each step is a square as tall as the stepper, with its own rounded clip for the ripple. An
 * inactive step ignores taps and draws its symbol at style.disabledIconAlpha rather than hiding
 * it.
 */
@Composable
private fun CounterStep(symbol: String, style: CounterButtonStyle, tint: Color, active: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(style.height)
            .clip(RoundedCornerShape(style.rippleRoundRadius))
            .rippleClickable(enabled = active, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = symbol,
            color = if (active) tint else tint.copy(alpha = style.disabledIconAlpha),
            style = style.textStyle
        )
    }
}
