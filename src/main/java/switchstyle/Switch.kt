/*
 * Draws a pill-shaped on/off switch for a CheckableState: a track painted with the style's brush,
 * a round thumb that slides between the track ends, and an overlay that tints the control while it
 * is disabled. A tap passes the negated checked value to onCheckedChange, and the thumb moves only
 * once the caller updates state.
 */
package switchstyle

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.uicompose.extensions.coloredShadow
import tokens.ChipColorTokens
import tokens.ThemeDimens
import vectorres.colorResource
import vectorres.dimensionResource

@Composable
fun Switch(
    state: CheckableState,
    modifier: Modifier = Modifier,
    style: SwitchStyle = SwitchStyle.DefaultStyle,
    onCheckedChange: (Boolean) -> Unit
) {
    val checked = state.isChecked

    // Remembered so the same source survives recomposition; with indication = null below, presses
    // show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The disabled tint is the thumb colour at 55% alpha.
    val disabledColor = colorResource(resource = ChipColorTokens.thumb).copy(alpha = 0.55f)

    // Checked targets bias 1, which puts the thumb at the end; unchecked targets -1, which puts it
    // at the start.
    val bias by animateThumbBias(if (checked) 1f else -1f)

    val trackBrush = if (checked) style.checkedTrackBrush() else style.uncheckedTrackBrush()

    // Color.Unspecified makes background draw nothing, so the overlay is visible only while
    // disabled.
    val reactiveColor = if (state.isEnabled) Color.Unspecified else disabledColor
    val animatedColor by animateColorAsState(
        targetValue = reactiveColor,
        label = "SwitchComponent_overlayColor"
    )

    Box(
        modifier = modifier
            .clip(CircleShape)
            .size(TrackWidth, TrackHeight)
            .background(trackBrush)
            .toggleable(
                value = checked,
                interactionSource = interactionSource,
                indication = null,
                enabled = state.isEnabled,
                role = Role.Switch,
                onValueChange = onCheckedChange
            ),
        contentAlignment = Alignment.Center
    ) {

        // The 2.2 dp side padding leaves 47.6 dp, so a 28 dp thumb travels 19.6 dp; at bias 0 it
        // sits 12 dp from either track edge.
        Box(
            modifier = Modifier
                .padding(start = ThumbPadding, end = ThumbPadding)
                .fillMaxSize(),
            contentAlignment = bias
        ){
            // Centred vertically, the thumb leaves 2 dp above and below it inside the 32 dp track.
            Box(
                modifier = Modifier
                    .size(ThumbSize)
                    .coloredShadow(
                        color = colorResource(ChipColorTokens.thumbShadow),
                        blurRadius = dimensionResource(ThemeDimens.thumbShadowBlur),
                        offsetY = dimensionResource(ThemeDimens.thumbShadowOffsetY),
                        spread = dimensionResource(ThemeDimens.thumbShadowSpread)
                    )
                    .background(style.thumbColor(), CircleShape)
            )
        }

        // Drawn last, so the tint covers both the track and the thumb.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .background(animatedColor)
        )
    }
}

// Animates the horizontal bias that moves the thumb between the track ends (-1 = start, 1 = end).
@Composable
private fun animateThumbBias(targetBias: Float): State<BiasAlignment> {
    val bias by animateFloatAsState(targetValue = targetBias, label = "")

    // No keys are needed, because the lambda reads the animated value through its delegate, so the
    // alignment follows every animation frame.
    return remember {
        derivedStateOf {
            BiasAlignment(
                horizontalBias = bias,
                verticalBias = 0f
            )
        }
    }
}

private val TrackHeight = 32.dp
private val TrackWidth = 52.dp

private val ThumbPadding = 2.2.dp

private val ThumbSize = 28.dp
