/*
 * Draws a 24dp rounded checkbox whose look comes from the CheckableState passed in. On each
 * recomposition it computes targets for three animated values (fill color, border width and border
 * color), and a check icon fades and scales in or out. The component stores no checked flag
 * itself: a tap only reports the inverted value, so the caller must pass back a new state, as the
 * preview does.
 */
package com.albevo.core.ui_kit.checkbox

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.base.checkable.checkableColor

import designsystem.R
import resources.ColorResources
import resources.DimenResources
import resources.DrawableResources

@Composable
fun CheckboxComponent(
    state: CheckableState,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // One radius serves both the clip and the border shape, so fill and outline share the same
    // corners.
    val cornerRadius = DimenResources.dimens(
        id = R.dimen.res_dimen_radius_radius_50,
    )

    val backgroundColor = animateColorAsState(
        targetValue = if (state.checked) {
            // Checked: the selected color and a disabled variant dimmed to 74% alpha go with
            // state.clickable into checkableColor, which gives the target fill.
            checkableColor(
                ColorResources.colors(
                    id = R.color.res_color_visual_colors_toggles_button_toggle_background_selected,
                ),
                ColorResources.colors(
                    id = R.color.res_color_visual_colors_toggles_button_toggle_background_selected_disabled,
                ).copy(
                    alpha = 0.74f
                ),
                state.clickable,
            )
        } else {
            // Unchecked: Color.Transparent takes the place of the selected color, paired with the
            // disabled unselected background.
            checkableColor(
                Color.Transparent,
                ColorResources.colors(
                    id = R.color.res_color_visual_colors_toggles_button_toggle_background_unselected_disabled,
                ),
                state.clickable,
            )
        },
        label = "CheckboxComponent_backgroundColor",
    )

    // Checking shrinks the border from 2dp to 0dp, so a checked box shows only its fill.
    val outlineSize = animateDpAsState(
        targetValue = if (state.checked) {
            checkedBorderSize
        } else {
            uncheckedBorderSize
        },
        label = "CheckboxComponent_borderSize",
    )

    // Outline color follows state.enabled, while the fill and the click handling follow
    // state.clickable; a checked box gets a transparent outline.
    val outlineColor = animateColorAsState(
        targetValue = if (state.checked) {
            Color.Transparent
        } else if (state.enabled) {
            ColorResources.colors(
                R.color.res_color_visual_colors_toggles_button_toggle_outline_unselected_default,
            )
        } else {
            ColorResources.colors(
                R.color.res_color_visual_colors_toggles_button_toggle_outline_unselected_disabled,
            )
        },
        label = "CheckboxComponent_borderColor",
    )

    // A tap sends the inverted current value, e.g. checked=true gives false; with clickable false
    // the button ignores taps.
    IconButton(
        modifier = modifier.size(boxSize),
        onClick = {
            onCheckedChange(!state.checked)
        },
        enabled = state.clickable,
    ) {
        // The clip comes before the background, so the fill is cut to the rounded shape.
        Box(
            modifier = Modifier
                .size(boxSize)
                .clip(RoundedCornerShape(cornerRadius))
                .background(
                    color = backgroundColor.value,
                )
                .border(
                    width = outlineSize.value,
                    color = outlineColor.value,
                    shape = RoundedCornerShape(cornerRadius)
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The icon exists only while checked, entering with fade plus scale and leaving with
            // both reversed.
            AnimatedVisibility(
                visible = state.checked,
                enter = fadeIn() + scaleIn(),
                exit = fadeOut() + scaleOut(),
            ) {
                Icon(
                    painter = DrawableResources.drawables(
                        id = R.drawable.res_drawable_core_icon_mono_outlined_check,
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                    tint = ColorResources.colors(
                        id = R.color.res_color_visual_colors_white,
                    )
                )
            }
        }
    }
}

private val checkedBorderSize = 0.dp

private val uncheckedBorderSize = 2.dp

/**
 * Outer size of both the button and the box; the 16dp icon leaves 4dp on each side.
 */
private val boxSize = 24.dp

private val iconSize = 16.dp

@Composable
private fun CheckboxComponent_Preview(
    initialState: CheckableState
) {
    // State is seeded once by remember; each change copies initialState with the new checked
    // value, so its other fields stay as first given.
    var state by remember {
        mutableStateOf(initialState)
    }
    CheckboxComponent(
        state = state,
        onCheckedChange = {
            state = initialState.copy(checked = it)
        }
    )
}
