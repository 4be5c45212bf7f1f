/*
 * Renders a rounded counter with a minus icon, the current count and a plus icon, and reports
 * count - 1 or count + 1 through onCountChanged while the caller keeps the count. A tap past a
 * limit flag does not call back; it stores the current time in shakeTrigger, and that value is
 * passed to the shake modifier. While loading, the counter row is drawn at alpha 0 and its taps
 * are ignored, and a centered loading row with an optional progress ring is drawn over it in the
 * same Box. Companion extension functions build the preset CounterButtonStyle values: three
 * remember a style keyed on the typography text style, and the compact one builds a new style from
 * dimension resources on every call.
 */
package com.albevo.uicompose.widgets

import app.res.colors.AppDimens
import app.res.colors.AppIcons
import app.res.colors.ColorIds
import app.res.colors.StringIds
import theme.getTypography
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.extensions.clickWithEffect
import com.albevo.uicompose.extensions.clickableArea
import com.albevo.uicompose.extensions.coloredShadow
import com.albevo.uicompose.extensions.shake

/**
 * With the defaults, isDecrementMinimum is true when count is 0, so the minus icon shakes instead
 * of reporting -1, and nothing caps increments. For example, count 3 and a plus tap call
 * onCountChanged(4), and the label shows 4 only after the caller passes the new count back in.
 */
@Composable
fun Counter(
    count: Int,
    onCountChanged: (Int) -> Unit,

    style: CounterButtonStyle = CounterButtonStyle.largeCounterStyle(),
    isDecrementMinimum: Boolean = count == 0,
    isIncrementMaximum: Boolean = false,
    isLight: Boolean = false,

    lightColorId: Int = ColorIds.counterBackgroundLight,
    darkColorId: Int = ColorIds.counterBackgroundDark,

    labelBorderColor: Color? = null,

    isLoading: Boolean = false,
    progress: Float? = null,
    onLoadingClick: (() -> Unit)? = null

) {

    // The shape is keyed on cornerRadius, so a style with the same radius reuses the same
    // RoundedCornerShape across recompositions.
    val shape = remember(style.cornerRadius) {
        RoundedCornerShape(style.cornerRadius)
    }

    // The isLight choice also picks the icons, the text colors and the progress color below, so a
    // light counter stays light throughout.
    val backgroundColor = colorResource(if (isLight) lightColorId else darkColorId)

    // Set to the click time when a click goes past the limit, which triggers the shake
    var shakeTrigger by remember {
        // Starts at 0L, and each tap past a limit sets it to a new millisecond time, so the shake
        // modifier gets a changed value on every such tap.
        mutableLongStateOf(0L)
    }

    val hapticFeedback = LocalHapticFeedback.current

    // The Box stacks the loading row on top of the counter row. The counter row is still measured
    // while hidden, so the Box keeps the counter's size.
    Box {
        // Alpha 0 while loading hides the row but leaves its icons laid out and clickable, which
        // is why both click handlers check isLoading first.
        Row(
            modifier = Modifier
                .shake(shakeTrigger)
                .height(style.commonButtonSize)
                .let {
                    if (labelBorderColor != null) {
                        // The shadow comes before clip(shape) in the chain, so the clip does not
                        // bound what it draws.
                        it.coloredShadow(
                            color = labelBorderColor,
                            borderRadius = dimensionResource(AppDimens.shadowCornerRadius),
                            offsetY = 0.dp,
                            shadowRadius = dimensionResource(AppDimens.spacingSmall)
                        )
                    } else
                        it
                }
                .clip(shape)
                .background(backgroundColor)
                .padding(dimensionResource(AppDimens.spacingMedium))
                .alpha(if (isLoading) 0f else 1f),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // At the minimum the icon is only dimmed to style.disabledAlpha and stays clickable,
            // so a tap can still start the shake.
            Icon(
                imageVector = ImageVector.vectorResource(
                    if (isLight) AppIcons.minusLight else AppIcons.minusDark
                ),
                contentDescription = "-",
                modifier = Modifier
                    .clip(RoundedCornerShape(style.iconCornerRadius))
                    .clickWithEffect {
                        // Skips taps that reach the invisible row while the loading overlay is
                        // shown.
                        if (isLoading) return@clickWithEffect
                        if (isDecrementMinimum) {
                            // Hitting the limit gives no haptic feedback and leaves onCountChanged
                            // uncalled.
                            shakeTrigger = System.currentTimeMillis()
                        } else {
                            // Haptic feedback fires only when a change is reported, just before
                            // the callback.
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                            onCountChanged(
                                count - 1
                            )
                        }
                    }
                    .padding(dimensionResource(AppDimens.spacingSmall))
                    .alpha(if (isDecrementMinimum) style.disabledAlpha else 1f)
                    .size(style.iconSize),
                tint = Color.Unspecified
            )

            // defaultMinSize keeps the label at least labelWidth wide, 48dp in the large style, so
            // the icons do not move inward when the count has fewer digits.
            CountText(
                count.toString(),
                Modifier
                    .defaultMinSize(minWidth = style.labelWidth)
                    .fillMaxHeight()
                    .align(Alignment.CenterVertically),
                style.textStyle,
                colorResource(if (isLight) ColorIds.counterTextLight else ColorIds.counterTextDark)
            )

            // Mirrors the minus icon, using isIncrementMaximum as the limit and count + 1 as the
            // reported value.
            Icon(
                imageVector = ImageVector.vectorResource(
                    if (isLight) AppIcons.plusLight else AppIcons.plusDark
                ),
                contentDescription = "+",
                modifier = Modifier
                    .clip(RoundedCornerShape(style.iconCornerRadius))
                    .clickWithEffect {
                        if (isLoading) return@clickWithEffect
                        if (isIncrementMaximum) {
                            shakeTrigger = System.currentTimeMillis()
                        } else {
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                            onCountChanged(
                                count + 1
                            )
                        }
                    }
                    .padding(dimensionResource(AppDimens.spacingSmall))
                    .alpha(if (isIncrementMaximum) style.disabledAlpha else 1f)
                    .size(style.iconSize),
                tint = Color.Unspecified
            )
        }

        // The hidden counter row ignores clicks while loading, and this row is centered and wraps
        // its content rather than filling the Box.
        if (isLoading) {
            // Its background repeats the counter color so the hidden row does not show through
            // around the label.
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .background(backgroundColor)
                    .clickableArea {
                        // When onLoadingClick is null, a tap on the loading row does nothing.
                        onLoadingClick?.invoke()
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(StringIds.loadingLabel),
                    color = colorResource(if (isLight) ColorIds.counterTextLight else ColorIds.counterTextDark),
                    style = getTypography().medium.bold
                )

                Spacer(modifier = Modifier.width(dimensionResource(AppDimens.spacingMedium)))

                // A null progress shows only the label and spacer. Otherwise the ring is
                // determinate and shows the given fraction, which Material expects between 0 and
                // 1.
                if (progress != null) {
                    CircularProgressIndicator(
                        progress = progress,
                        modifier = Modifier
                            .width(20.dp)
                            .height(20.dp),
                        color = colorResource(if (isLight) ColorIds.progressLight else ColorIds.progressDark),
                        strokeWidth = 2.5.dp,
                        strokeCap = StrokeCap.Round
                    )
                }
            }
        }
    }
}

/**
 * Height 56dp with a corner radius of 28dp, exactly half, so both ends of the counter are fully
 * rounded.
 */
@Composable
fun CounterButtonStyle.Companion.largeCounterStyle(): CounterButtonStyle {
    val textStyle = getTypography().large.bold
    // The style is rebuilt only when getTypography returns a different text style.
    return remember(textStyle) {
        CounterButtonStyle(
            cornerRadius = 28.dp,
            iconSize = 20.dp,
            commonButtonSize = 56.dp,
            textStyle = textStyle,
            labelWidth = 48.dp,
            spacing = 16.dp,
            iconCornerRadius = 28.dp
        )
    }
}

/**
 * Height 40dp with a radius of 20dp, half the height, gives fully rounded ends with smaller icons
 * and a narrower label.
 */
@Composable
fun CounterButtonStyle.Companion.mediumCounterStyle(): CounterButtonStyle {
    val textStyle = getTypography().medium.bold
    return remember(textStyle) {
        CounterButtonStyle(
            cornerRadius = 20.dp,
            iconSize = 16.dp,
            commonButtonSize = 40.dp,
            textStyle = textStyle,
            labelWidth = 24.dp,
            spacing = 8.dp,
            iconCornerRadius = 20.dp
        )
    }
}

/**
 * Matches the medium preset except for a 49dp height. With the radius still 20dp, less than half
 * of 49dp (24.5dp), the ends have a flat stretch.
 */
@Composable
fun CounterButtonStyle.Companion.smallCounterStyle(): CounterButtonStyle {

    val textStyle = getTypography().medium.bold

    val style = remember(textStyle) {
        CounterButtonStyle(
            cornerRadius = 20.dp,
            iconSize = 16.dp,
            commonButtonSize = 49.dp,
            textStyle = textStyle,
            labelWidth = 24.dp,
            spacing = 8.dp,
            iconCornerRadius = 20.dp
        )
    }

    return style
}

/**
 * Not remembered: a new style is returned on every recomposition. Counter's shape still reuses its
 * RoundedCornerShape while the resource corner radius stays the same. Only the height is a fixed
 * 40dp; the other sizes come from AppDimens resources.
 */
@Composable
fun CounterButtonStyle.Companion.compactCounterStyle(): CounterButtonStyle {
    val textStyle = getTypography().medium.bold
    val cornerRadius = dimensionResource(AppDimens.compactCornerRadius)
    val iconSize = dimensionResource(AppDimens.compactIconSize)
    val commonButtonSize = 40.dp
    val labelWidth = dimensionResource(AppDimens.compactLabelWidth)
    val spacing = dimensionResource(AppDimens.spacingSmall)
    val iconCornerRadius = dimensionResource(AppDimens.compactIconCornerRadius)

    return CounterButtonStyle(
        cornerRadius = cornerRadius,
        iconSize = iconSize,
        commonButtonSize = commonButtonSize,
        textStyle = textStyle,
        labelWidth = labelWidth,
        spacing = spacing,
        iconCornerRadius = iconCornerRadius
    )
}
