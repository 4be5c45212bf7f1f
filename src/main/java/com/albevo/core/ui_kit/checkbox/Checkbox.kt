/*
 * Draws a 24 dp rounded checkbox whose border width, border colour and background each animate
 * toward targets chosen from the checked, error and enabled flags of the given state, with a check
 * icon shown only while checked. The composable keeps no checked flag of its own: a tap only
 * reports the opposite of state.isChecked through onCheckedChange, so the visuals change only once
 * the caller supplies an updated state.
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
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.base.checkable.pickColor
import resources.ChipColorTokens
import resources.ThemeDimens

/**
 * A checked box has no border and relies on its filled background, while an unchecked box shows a
 * 2 dp outline instead.
 */
private val checkedBorderWidth = 0.dp
private val uncheckedBorderWidth = 2.dp
val boxSize = 24.dp
val iconSize = 16.dp

@Composable
fun Checkbox(
    state: CheckableState,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(dimensionResource(ThemeDimens.checkboxCornerRadius))
    val borderWith by animateDpAsState(
        if (state.isChecked) checkedBorderWidth else uncheckedBorderWidth,
        label = "CheckboxComponent_borderSize"
    )
    // The error colour only shows while unchecked, because the checked border target below is
    // transparent.
    val uncheckedBorderColor = colorResource(
        if (state.isError) ChipColorTokens.errorBorder else ChipColorTokens.defaultBorder
    )
    val borderColor by animateColorAsState(
        if (state.isChecked) { Color.Transparent }
        else uncheckedBorderColor,
        label = "CheckboxComponent_borderColor"
    )
    val checkedBackground = colorResource(ChipColorTokens.checkedBackground)
    // There are four possible targets: checked uses the checked background or a 74 percent alpha
    // disabled variant, and unchecked uses transparent or the disabled background; pickColor
    // receives each pair together with state.isEnabled.
    val backgroundColor by animateColorAsState(if (state.isChecked) {
        pickColor(checkedBackground, colorResource(ChipColorTokens.disabledCheckedBackground).copy(alpha = 0.74f), state.isEnabled)
    } else pickColor(Color.Transparent, colorResource(ChipColorTokens.disabledBackground), state.isEnabled),
        label = "CheckboxComponent_backgroundColor"
    )

    // With enabled tied to state.isEnabled, taps on a disabled checkbox never reach
    // onCheckedChange.
    IconButton(
        onClick = { onCheckedChange(!state.isChecked) },
        modifier = modifier.size(boxSize),
        enabled = state.isEnabled
    ) {
        Box(
            modifier = Modifier
                .size(boxSize)
                .clip(shape)
                .background(backgroundColor)
                .border(borderWith, borderColor, shape),
            contentAlignment = Alignment.Center
        ) {
            // The icon content comes from CheckboxIconSlot, drawn at iconSize and centred inside
            // the boxSize box.
            AnimatedVisibility(
                visible = state.isChecked,
                enter = fadeIn() + scaleIn(),
                exit = scaleOut() + fadeOut(),
                content = CheckboxIconSlot.content
            )
        }

    }
}
