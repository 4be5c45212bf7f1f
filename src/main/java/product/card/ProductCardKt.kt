/*
 * Draws an info box row from an InfoBoxState, or nothing when the state is null. The corner radii,
 * padding and colours are resources chosen by the state's type and level. The whole row is a
 * debounced click target that runs the end-icon callback when one is set. The row starts with
 * either a timer pill or a start icon. The text then fills the remaining width, and an action icon
 * is added at the end when a callback exists.
 */
package product.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.calleria.utils.orZero
import com.albevo.uicompose.base.toAnnotatedString
import com.albevo.uicompose.extensions.debouncedClickable
import com.albevo.uicompose.extensions.resolveString
import designsystem.R
import ui.infobox.BoxType
import ui.infobox.InfoBoxState
import theme.appTypography

@Composable
internal fun InfoBox(state: InfoBoxState?, modifier: Modifier = Modifier) {
    // A null state returns before any layout is emitted, so the caller's modifier is not applied
    // either.
    val level = state ?: return

    // Levels without an iconColor pass Color.Unspecified, which makes Icon draw the painter
    // untinted.
    val iconTint = level.level.info.iconColor?.let { colorResource(it) } ?: Color.Unspecified
    // Keying on the state keeps one lambda across recompositions until a state that is not equal
    // to the current one arrives.
    val onClick = remember(level) { { invokeAction(level) } }

    // Clip and background come before padding, so the colour fills the padded area. Only the top
    // inset uses the shared spacing dimen; the other insets depend on the type.
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = dimensionResource(level.type.cornerRadius.topStart),
                    topEnd = dimensionResource(level.type.cornerRadius.topEnd),
                    bottomStart = dimensionResource(level.type.cornerRadius.bottomStart),
                    bottomEnd = dimensionResource(level.type.cornerRadius.bottomEnd),
                )
            )
            .background(color = colorResource(level.level.info.backgroundColor))
            .padding(
                bottom = dimensionResource(level.type.paddingBottom),
                start = dimensionResource(level.type.paddingHorizontal),
                end = dimensionResource(level.type.paddingHorizontal),
                top = dimensionResource(R.dimen.info_box_spacing),
            )
            .debouncedClickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The timer pill needs all four conditions. If any of them fails, the start icon is used
        // instead, and if that is also null the row has no leading element.
        if (level.timerValue != null && level.timerIcon != null && level.type == BoxType.PrimaryWithTimer && level.type.timerCornerRadius != null) {
            // The timer pill has its own corner radii from the type. Its background and padding
            // resources come from nullable values passed through orZero.
            Row(
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(
                            topStart = dimensionResource(level.type.timerCornerRadius.topStart),
                            topEnd = dimensionResource(level.type.timerCornerRadius.topEnd),
                            bottomStart = dimensionResource(level.type.timerCornerRadius.bottomStart),
                            bottomEnd = dimensionResource(level.type.timerCornerRadius.bottomEnd),
                        )
                    )
                    .background(color = colorResource(level.level.info.timerBackground.orZero()))
                    .padding(
                        horizontal = dimensionResource(level.type.timerPaddingHorizontal.orZero()),
                        vertical = dimensionResource(level.type.timerPaddingVertical.orZero()),
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The timer icon uses the same tint as the start and action icons.
                Icon(
                    painter = painterResource(level.timerIcon),
                    contentDescription = null,
                    tint = iconTint,
                )
                // The spacing dimen sits only between the timer icon and its text.
                Text(
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.info_box_timer_text_spacing)),
                    // Tabular figures keep the timer width stable while it counts
                    text = buildAnnotatedString {
                        // For example, "10:59" and "11:11" take the same width, so the layout does
                        // not shift from one tick to the next.
                        withStyle(SpanStyle(fontFeatureSettings = "tnum")) {
                            append(level.timerValue)
                        }
                    },
                    style = appTypography().caption.regular,
                    color = colorResource(level.level.info.textColor),
                )
            }
        } else if (level.startIcon != null) {
            // The start icon shows only when no timer pill was drawn.
            Icon(
                painter = painterResource(level.startIcon),
                contentDescription = null,
                modifier = Modifier,
                tint = iconTint,
            )
        }

        // weight(1f) gives the text all the width left over, which keeps the action icon at the
        // far end.
        Text(
            modifier = Modifier
                .padding(
                    vertical = dimensionResource(R.dimen.info_box_text_spacing_vertical),
                    horizontal = dimensionResource(R.dimen.info_box_spacing),
                )
                .weight(1f),
            text = level.text
                .resolveString()
                .toAnnotatedString(),
            style = appTypography().body.regular,
            color = colorResource(level.level.info.textColor),
        )

        // This icon has no click handler of its own; a tap anywhere on the row reaches the
        // callback through the row's debouncedClickable.
        if (level.onEndIconClicked != null) {
            Icon(
                painter = painterResource(R.drawable.ic_info_box_action),
                contentDescription = null,
                modifier = Modifier,
                tint = iconTint,
            )
        }
    }
}

/**
 * With no end-icon callback the row still takes clicks, but they do nothing.
 */
private fun invokeAction(level: InfoBoxState) {
    level.onEndIconClicked?.invoke()
}
