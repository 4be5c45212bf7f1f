/*
 * Renders a 24 dp circular radio control from a CheckableState, deriving its background, border
 * width and border color from the enabled, checked and isPrime flags. Each derived value goes
 * through an animate*AsState call, so a state change transitions smoothly instead of jumping. The
 * control keeps no checked state of its own: a click reports the negated isChecked to
 * onCheckedChange, and the visuals change only once the caller passes a new state back, as the
 * preview does with a remembered mutable state.
 */
package com.albevo.core.ui_kit.radio

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.base.checkable.CheckableStateProvider
import com.albevo.core.ui_kit.base.checkable.pickColor

import tokens.AlertTokens

private val RADIO_SIZE = 24.dp
/**
 * The border is drawn inside the 24 dp bounds, so an 8 dp ring leaves an inner disc of 24 - 2 × 8
 * = 8 dp showing the background.
 */
private val BORDER_WIDTH_CHECKED = 8.dp
private val BORDER_WIDTH_UNCHECKED = 2.dp

/**
 * (Radio component)
 *
 * A circular selectable control whose background, border width and border color
 * animate according to the given [CheckableState].
 * ---
 * @param state Checkable state defines the visual of the radio.
 * @param onCheckedChange Callback invoked with the inverted checked state when the radio is clicked.
 * @param modifier Modifier of the component.
 *
 * @see [CheckableState]
 */
@Composable
fun RadioComponent(
    state: CheckableState,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val bgColor: Color = colorResource(id = AlertTokens.RadioBackground)
    val activeColor: Color = colorResource(id = AlertTokens.RadioActive)
    val disabledColor: Color = colorResource(id = AlertTokens.RadioDisabledBorder)
    val inactiveColor: Color = colorResource(id = AlertTokens.RadioInactive)

    // Only a disabled, unchecked radio gets a filled background
    val overlayColor: Color =
        if (state.isEnabled || state.isChecked) Color.Transparent
        else if (state.isPrime) disabledColor
        else bgColor

    val outerBg by animateColorAsState(
        targetValue = overlayColor,
        label = "RadioComponent_backgroundColor"
    )

    // Animating between 2 dp and 8 dp makes the thin ring thicken into a dot when the radio
    // becomes checked, and thin out again when it is unchecked.
    val borderWidth by animateDpAsState(
        targetValue = if (state.isChecked) BORDER_WIDTH_CHECKED else BORDER_WIDTH_UNCHECKED,
        label = "RadioComponent_borderWidth"
    )

    // The checked branch offers activeColor or 74% white. The unchecked branch offers the disabled
    // or inactive color, chosen by isPrime, or transparent. Both branches hand state.isEnabled to
    // pickColor.
    val borderColor: Color =
        if (state.isChecked) {
            pickColor(
                activeColor,
                colorResource(id = AlertTokens.White).copy(alpha = 0.74f),
                state.isEnabled
            )
        } else {
            pickColor(
                if (state.isPrime) disabledColor else inactiveColor,
                Color.Transparent,
                state.isEnabled
            )
        }

    val animatedBorderColor by animateColorAsState(
        targetValue = borderColor,
        label = "RadioComponent_borderColor"
    )

    // Remembered so the same source survives recompositions, letting the ripple keep following a
    // press across frames.
    val interactionSource = remember { MutableInteractionSource() }

    // Clickable is turned off while the state is disabled, so taps are ignored. Size comes before
    // background and border, so both are drawn as a 24 dp circle.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = false, // it is circular ripple effect in whole circle
                    radius = RADIO_SIZE,
                    color = activeColor
                ),
                enabled = state.isEnabled,
                onClick = { onCheckedChange(state.isChecked.not()) }
            )
            .size(RADIO_SIZE)
            .background(color = outerBg)
            .border(
                width = borderWidth,
                color = animatedBorderColor,
                shape = CircleShape
            )
    )
}

@Preview
@Composable
private fun RadioComponent_Preview(
    @PreviewParameter(CheckableStateProvider::class) state: CheckableState
    ) {
    var checkableState by remember { mutableStateOf(state) }
    // Each tap copies the preview parameter with the reported value and stores it, so the preview
    // toggles as if a caller owned the state.
    RadioComponent(
        state = checkableState,
        onCheckedChange = { checkableState = state.copy(isChecked = it) }
    )
}
