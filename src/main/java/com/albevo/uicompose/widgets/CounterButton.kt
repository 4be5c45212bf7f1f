/*
 * Draws a rounded, clickable row with a label and a small dropdown icon, and shows a tooltip popup
 * above it when tapped. Each tap flips a remembered flag that shows or hides the popup, then calls
 * the caller's onClick. Tapping outside the popup also clears the flag. Colours come from the
 * theme and sizes from dimension resources, all read on each composition. The highlighted flag
 * only picks which background drawable the tooltip uses.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.albevo.uicompose.extensions.clickableWithIndication
import com.albevo.uicompose.extensions.drawableBackground
import app.res.colors.AppDimens
import app.res.colors.AppIcons
import app.res.colors.ColorIds
import app.res.colors.StringIds
import theme.getColors
import theme.getTypography

@Composable
fun CounterButton(text: String, onClick: () -> Unit, highlighted: Boolean) {
    val cornerRadius = dimensionResource(AppDimens.cornerRadius)
    // The shape is keyed on cornerRadius, so it is rebuilt only when that dimension changes and
    // otherwise reused across recompositions.
    val shape = remember(cornerRadius) {
        RoundedCornerShape(
            cornerRadius,
        )
    }
    val containerColor = colorResource(getColors().buttonBackground)
    val containerContent = colorResource(getColors().buttonContent)

    // Starts hidden on first composition. The click handler toggles it, and the popup's dismiss
    // callback only ever sets it back to false.
    var showPopup by remember { mutableStateOf(false) }
    Box(contentAlignment = Alignment.Center) {
        if (showPopup) {
            val tooltipTextColor = colorResource(getColors().tooltipText)
            // The popup is centred on this Box and shifted up by the fixed pixel offset, so it
            // sits over the button rather than covering it.
            Popup(
                alignment = Alignment.Center,
                onDismissRequest = { showPopup = false },
                offset = IntOffset(0, -82),
                content = {
                    Box(
                        modifier = Modifier
                            .drawableBackground(
                                context = LocalContext.current,
                                drawableRes = if (highlighted) AppIcons.tooltipBackgroundHighlighted else AppIcons.tooltipBackground,
                            )
                            .padding(horizontal = 8.dp)
                            .padding(top = 4.dp, bottom = 8.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The tooltip text is a fixed string resource and does not depend on the
                        // button's text argument.
                        Text(
                            text = stringResource(StringIds.tooltipMessage),
                            color = tooltipTextColor,
                            style = getTypography().body.medium,
                        )
                    }
                },
            )
        }

        // Modifier order matters here. The clip comes before the click modifier, so whatever that
        // modifier draws is cut to the rounded shape. Padding comes last, so it insets only the
        // label and icon, not the clickable or coloured area.
        Row(
            modifier = Modifier
                .height(dimensionResource(AppDimens.buttonHeight))
                .clip(shape)
                .clickableWithIndication(rippleColor = colorResource(ColorIds.ripple)) {
                    // The flag flips before onClick runs. So the first tap opens the tooltip, a
                    // second tap closes it, and onClick fires on every tap either way.
                    showPopup = !showPopup
                    onClick()
                }
                .background(containerColor, shape)
                .padding(horizontal = dimensionResource(AppDimens.horizontalPadding)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            content = {
                Text(
                    text = text,
                    color = containerContent,
                    style = getTypography().body.medium,
                )
                Spacer(modifier = Modifier.width(dimensionResource(AppDimens.iconSpacing)))
                Icon(
                    painter = painterResource(AppIcons.dropdownIcon),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = containerContent,
                )
            },
        )
    }
}
