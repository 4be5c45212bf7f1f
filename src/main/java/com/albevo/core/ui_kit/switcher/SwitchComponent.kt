package com.albevo.core.ui_kit.switcher

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.base.checkable.CheckableStateProvider
import com.albevo.uicompose.extensions.coloredShadow

import tokens.AlertTokens
import tokens.DimenTokens
import switchstyle.SwitchStyle

/**
 *
 * Switch component
 *
 * The switch component allows users to turn a single option on or off.
 * The thumb slides between the start and the end of the track depending on the checked state,
 * and a translucent overlay is drawn over the whole switch while it is disabled.
 * ---
 * @param state State defines the visual of the switch.
 * @param modifier 'Modifier' of the component.
 * @param style Style providing the track brushes and the thumb color.
 * @param onCheckedChange Callback when change the visual state of the toggle.
 *
 * @see [CheckableState]
 */
@Composable
fun SwitchComponent(
    state: CheckableState,
    modifier: Modifier = Modifier,
    style: SwitchStyle = SwitchStyle.DefaultStyle,
    onCheckedChange: (Boolean) -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }

    val overlayColor = colorResource(id = AlertTokens.White).copy(alpha = 0.55f)

    // Bias -1 puts the thumb at the start of the padded track and 1 at the end, so flipping
    // isChecked slides it across the full width.
    val thumOffSet by animateAlignmentAsState(
        targetValue = if (state.isChecked) 1f else -1f
    )

    val barBrush =
        if (state.isChecked) style.checkedTrackBrush()
        else style.uncheckedTrackBrush()

    // When disabled, the 55% white layer is drawn by the last Spacer on top of the track and
    // thumb, fading the whole switch instead of recoloring each part.
    val barColor =
        animateColorAsState(
            label = "SwitchComponent_overlayColor",
            targetValue =
                if (state.isEnabled) Color.Transparent
                else overlayColor
        )

    // Clip comes before background and toggleable so the track and its touch area are rounded into
    // a pill shape.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .size(width = SWITCH_WIDTH, height = SWITCH_HEIGHT)
            .background(brush = barBrush)
            .toggleable(
                value = state.isChecked,
                interactionSource = interactionSource,
                indication = null,
                enabled = state.isEnabled,
                role = Role.Switch,
                onValueChange = onCheckedChange
            ),
        contentAlignment = Alignment.Center
    ) {
        // With 2.2dp padding on each side, the thumb travels within 52 - 4.4 = 47.6dp, so its 28dp
        // circle moves 19.6dp between the two ends.
        Box(
            modifier = Modifier
                .padding(start = THUMB_PADING, end = THUMB_PADING)
                .fillMaxSize(),
            contentAlignment = thumOffSet
        ) {
            Box(
                modifier = Modifier
                    .size(THUMB_SIZE)
                    .coloredShadow(
                        color = colorResource(id = AlertTokens.AlertPaletteTwoUtilityPrimaryLevel950),
                        borderRadius = dimensionResource(id = DimenTokens.spacing4),
                        offsetY = dimensionResource(id = DimenTokens.spacing2),
                        offsetX = dimensionResource(id = DimenTokens.spacing1)
                    )
                    .background(
                        color = style.thumbColor(),
                        shape = CircleShape
                    )
            )
        }
        // Declared after the thumb so it draws above both the track and the thumb.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .background(color = barColor.value)
        )
    }
}

@Preview
@Composable
private fun SwitchComponent_Preview(
    @PreviewParameter(CheckableStateProvider::class) state: CheckableState
) {
    var checkableState by remember { mutableStateOf(state) }
    // Each toggle copies the original preview state, so the other CheckableState flags keep their
    // provided values.
    SwitchComponent(
        state = checkableState,
        onCheckedChange = { checkableState = state.copy(isChecked = it) }
    )
}

private val SWITCH_HEIGHT = 32.dp
private val SWITCH_WIDTH = 52.dp

private val THUMB_SIZE = 28.dp
/**
 * 32dp height minus the 28dp thumb leaves 2dp above and below; the horizontal gap is 2.2dp, so the
 * side spacing is slightly larger than the vertical one.
 */
private val THUMB_PADING = 2.2.dp

// Animates the horizontal bias of the thumb: -1 is the start of the track, 1 is the end.
@Composable
private fun animateAlignmentAsState(
    targetValue: Float
): State<BiasAlignment> {
    val horizontalBias by
        animateFloatAsState(
            targetValue = targetValue,
            label = ""
        )

    // Remembered once with no keys; it still updates because derivedStateOf reads the animated
    // delegate, which recomputes the alignment on every animation frame.
    return remember { derivedStateOf { BiasAlignment(horizontalBias, 0f) } }
}
