/*
 * Renders a 40dp rounded pill that toggles between a selected and a default look, with its label
 * text, colors and trailing icon all chosen from the `selected` flag. The content color is picked
 * directly on each recomposition, while the background color animates toward its target whenever
 * `selected` changes. `enabled` only changes the content color and takes no part in the background
 * or click handling. The caller owns the selection state: the click only invokes `onClick`, and
 * the pill changes look once the caller passes a new `selected`.
 */
package com.albevo.uicompose.widgets

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.extensions.rippleClickable
import resources.R
import theme.appColors
import theme.appTypography

@Composable
fun PillButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    selected: Boolean,
    enabled: Boolean = true
) {
    val shape = RoundedCornerShape(20.dp)

    // Disabled is checked first, so it wins over selection: with `enabled = false` and `selected =
    // true`, the text and icon use the disabled color.
    val contentColor = when {
        !enabled -> colorResource(appColors().contentDisabled)
        selected  -> colorResource(appColors().contentSelected)
        else      -> colorResource(appColors().contentDefault)
    }
    // The target depends only on `selected`, so a disabled pill still shows the selected or
    // default background.
    val backgroundColor by animateColorAsState(
        targetValue = if (selected)
            colorResource(appColors().backgroundSelected)
        else
            colorResource(appColors().backgroundDefault),
        label = "backgroundColor"
    )
    // The clip is applied before the click modifier, so the ripple drawn by that modifier stays
    // inside the 20dp rounded shape.
    Surface(
        modifier = modifier
            .height(40.dp)
            .clip(shape).rippleClickable(
                onClick = onClick,
                color = colorResource(appColors().ripple)
            ),
        shape = shape,
        color = backgroundColor,
        elevation = 0.dp
    ) {
        Row(
            modifier              = Modifier.padding(horizontal = 16.dp),
            verticalAlignment     = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Text is limited to one line with an ellipsis, so a long label cannot grow past the
            // fixed 40dp height.
            Text(
                text = if (selected) stringResource(R.string.pill_selected_label) else stringResource(R.string.pill_default_label),
                color     = contentColor,
                textAlign = TextAlign.Center,
                overflow  = TextOverflow.Ellipsis,
                maxLines  = 1,
                style     = appTypography().label.regular
            )
            // The 4dp spacer and the 12dp icon appear only when selected, and the icon uses the
            // same tint as the label.
            if (selected) {
                Spacer(Modifier.width(4.dp))
                Icon(
                    painter = painterResource(R.drawable.ic_pill_trailing),
                    contentDescription = "Trailing icon",
                    modifier = Modifier.width(12.dp).height(12.dp),
                    tint = contentColor
                )
            }
        }
    }
}
