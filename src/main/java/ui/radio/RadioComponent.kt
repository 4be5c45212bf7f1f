/*
 * Draws a 24 dp circular radio control. Its fill, border width and border colour animate toward
 * targets derived from CheckableState. A click, accepted only while enabled, calls onCheckedChange
 * with the opposite of the current checked flag. The component keeps no checked state of its own,
 * so nothing changes on screen until the caller passes an updated state.
 */
package ui.radio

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.base.checkable.pickColor
import tokens.ChipColorTokens

/**
 * The border is drawn inside the 24 dp circle. A checked 8 dp border leaves an 8 dp centre (24 − 2
 * × 8), which gives the dot look; unchecked, the 2 dp ring leaves a 20 dp centre.
 */
private val checkedBorderWidth = 8.dp
private val uncheckedBorderWidth = 2.dp
private val radioSize = 24.dp

@Composable
fun RadioComponent(
    state: CheckableState,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val checkComponentCheckedColor = colorResource(ChipColorTokens.checkComponentChecked)
    var checkComponentBackgroundColor = colorResource(ChipColorTokens.checkComponentBackground)
    val checkComponentUncheckedPrimeColor = colorResource(ChipColorTokens.checkComponentUncheckedPrime)
    val checkComponentUncheckedColor = colorResource(ChipColorTokens.checkComponentUnchecked)
    // The fill is transparent whenever the control is enabled or checked. Only a disabled,
    // unchecked control gets a fill: the unchecked-prime colour when isPrime is set, otherwise the
    // background token.
    checkComponentBackgroundColor = if (state.isEnabled || state.isChecked) {
        Color.Transparent
    } else {
        if (state.isPrime) {
            checkComponentUncheckedPrimeColor
        } else {
            checkComponentBackgroundColor
        }
    }
    val backgroundColorCurrentState =
        animateColorAsState(
            targetValue = checkComponentBackgroundColor,
            label = "RadioComponent_backgroundColor"
        )
    val borderWidthCurrentState =
        animateDpAsState(
            targetValue = if (state.isChecked) {
                checkedBorderWidth
            } else {
                uncheckedBorderWidth
            },
            label = "RadioComponent_borderWidth"
        )
    // Checked pairs the checked colour with a disabled variant at 0.74 alpha. Unchecked pairs the
    // prime or plain unchecked colour with transparent. pickColor gets isEnabled to choose within
    // each pair.
    val borderColor = if (state.isChecked) {
        pickColor(
            checkComponentCheckedColor,
            colorResource(ChipColorTokens.checkComponentCheckedDisabled).copy(alpha = 0.74f),
            state.isEnabled,
        )
    } else {
        pickColor(
            if (state.isPrime) {
                checkComponentUncheckedPrimeColor
            } else {
                checkComponentUncheckedColor
            },
            Color.Transparent,
            state.isEnabled,
        )
    }
    val borderColorCurrentState =
        animateColorAsState(
            targetValue = borderColor,
            label = "RadioComponent_borderColor"
        )
    // The clip comes first in the chain, so the ripple, fill and border that follow are all drawn
    // inside the circle.
    val componentModifier = modifier.clip(CircleShape)
    // Remembered so the same interaction source, and with it the ripple state, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val radioComponentIndication = ripple(
        bounded = false,
        radius = radioSize,
        color = checkComponentCheckedColor
    )
    val onCheckedClick = { toggleCheckedState(onCheckedChange, state) }
    Box(
        modifier =
            componentModifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = radioComponentIndication,
                    enabled = state.isEnabled,
                    onClick = onCheckedClick,
                )
                .size(radioSize)
                .background(backgroundColorCurrentState.value)
                .border(
                    width = borderWidthCurrentState.value,
                    color = borderColorCurrentState.value,
                    shape = CircleShape
                )
    )
}

/**
 * Reports the negation of isChecked. Clicking a checked radio therefore asks for false rather than
 * keeping it selected.
 */
private fun toggleCheckedState(
    onCheckedClick: (Boolean) -> Unit,
    state: CheckableState
) {
    onCheckedClick(!state.isChecked)
}
