/*
 * Draws one selectable delivery option as a rounded card with a horizontal gradient background.
 * The card is a row that holds a title and a dimmed subtitle, a column with the current price and
 * the struck-through original price, and a switch. The composable keeps no state of its own: the
 * caller passes the checked and enabled flags and receives every toggle through a callback that
 * also carries the option. The preview functions below render fixed sample options in the checked,
 * unchecked, disabled and right-to-left cases.
 */
package com.obnerel.albevo.valvabex.presentation.deliveryOptions

import android.content.res.Configuration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.calleria.toPrice
import com.obnerel.albevo.valvabex.Colors
import com.obnerel.albevo.valvabex.Dimens
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.switcher.SwitchComponent
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography

import model.DeliveryOptionSwitch

/**
 * The checked and enabled flags are wrapped in a new CheckableState on every composition, so the
 * caller must store the value it gets from onCheckedChanged and pass it back in as checked for the
 * row to show the toggle.
 */
@Composable
fun DeliveryOptionsSwitcherComponent(
    switcherOption: DeliveryOptionSwitch,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChanged: (DeliveryOptionSwitch, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, so any size or outer spacing it sets lies outside
    // the rounded card. Clip comes before background so the gradient is cut to the rounded
    // corners. Padding comes after background so the gradient also fills the inner padding. The
    // start side uses its own dimension, while top, end and bottom share one value.
    Row(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(Dimens.itemSpacing)),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(Dimens.cornerRadius)))
            .background(
                Brush.horizontalGradient(
                    colors = listOf(
                        colorResource(Colors.gradientStart),
                        colorResource(Colors.gradientEnd)
                    )
                )
            )
            .padding(
                start = dimensionResource(Dimens.paddingStart),
                top = dimensionResource(Dimens.padding),
                end = dimensionResource(Dimens.padding),
                bottom = dimensionResource(Dimens.padding),
            ),
    ) {

        // Title with a dimmed subtitle below it. It takes all width left over after the price
        // column and the switch, which pushes them to the end edge, so a long title ends in an
        // ellipsis instead of squeezing them, and the switch position does not shift with text length.
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(Dimens.textSpacing)),
            modifier = Modifier.weight(1f),
        ) {
            // Bold and limited to one line, so a long title gets an ellipsis instead of growing
            // the card's height.
            Text(
                text = switcherOption.title,
                style = getLocalTypography().title.bold,
                color = colorResource(Colors.textPrimary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Uses the same colour as the title but is drawn at half opacity, which sets it
            // visually below the title.
            Text(
                text = switcherOption.subTitle,
                style = getLocalTypography().body.regular,
                color = colorResource(Colors.textPrimary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.alpha(0.5f)
            )
        }

        // Current price above the struck-through original price
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(Dimens.textSpacing)),
            horizontalAlignment = Alignment.End,
        ) {
            // Formats the numeric price field with the current Context. The priceText field of the
            // option is not read here.
            Text(
                text = switcherOption.price.toPrice(LocalContext.current),
                style = getLocalTypography().body.bold,
                color = colorResource(Colors.textPrimary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Has its own colour and a line-through so it reads as the price before the discount.
            // The price column has no weight, so it takes its natural width next to the weighted
            // title column.
            Text(
                text = switcherOption.originalPrice.toPrice(LocalContext.current),
                style = getLocalTypography().caption.medium,
                color = colorResource(Colors.originalPrice),
                textDecoration = TextDecoration.LineThrough,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // The lambda adds switcherOption to the new checked value, so one handler shared by
        // several rows can tell which option changed. For example, switching off the standard
        // option calls onCheckedChanged(option, false).
        SwitchComponent(
            switcherState = CheckableState(
                isChecked = checked,
                isEnabled = enabled
            ),
            onCheckedChanged = { onCheckedChanged(switcherOption, it) },
        )
    }
}

/**
 * Renders in both light and dark mode, with a checked row and an unchecked row stacked 16dp apart
 * over a dark-to-orange vertical gradient.
 */
@PreviewLightDark
@Composable
fun DeliveryOptionsSwitcherComponent_Preview() {
    AppTheme {
        // Padding comes before background, so the gradient fills only the area inside the 16dp
        // inset.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.DarkGray,
                            Color(0xFFD85F15)
                        )
                    )
                ),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The enabled and checked state, with the switch on.
            DeliveryOptionsSwitcherComponent(
                switcherOption = DeliveryOptionSwitch(
                    price = 3.toDouble(),
                    priceText = "3.99",
                    originalPrice = 5.toDouble(),
                    originalPriceText = "5.99",
                    title = "Standard Delivery",
                    subTitle = "Delivery in 10-15h from current location.",
                ),
                enabled = true,
                checked = true,
                onCheckedChanged = { _, _ -> }
            )
            // Uses the same data as the row above, changing only checked, so the two switch states
            // can be compared side by side.
            DeliveryOptionsSwitcherComponent(
                switcherOption = DeliveryOptionSwitch(
                    price = 3.toDouble(),
                    priceText = "3.99",
                    originalPrice = 5.toDouble(),
                    originalPriceText = "5.99",
                    title = "Standard Delivery",
                    subTitle = "Delivery in 10-15h from current location.",
                ),
                enabled = true,
                checked = false,
                onCheckedChanged = { _, _ -> }
            )
        }
    }
}

@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
/**
 * A single unchecked, enabled row on the plain preview surface, without the gradient backdrop.
 * uiMode is set to UI_MODE_NIGHT_NO.
 */
@Composable
fun DeliveryOptionsSwitcherComponent_Unchecked_Dark_Preview() {
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        ) {
            DeliveryOptionsSwitcherComponent(
                switcherOption = DeliveryOptionSwitch(
                    price = 3.toDouble(),
                    priceText = "3.99",
                    originalPrice = 5.toDouble(),
                    originalPriceText = "5.99",
                    title = "Standard Delivery",
                    subTitle = "Delivery in 10-15h from current location.",
                ),
                enabled = true,
                checked = false,
                onCheckedChanged = { _, _ -> }
            )
        }
    }
}

@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
/**
 * Passes enabled = false, so the switch receives isEnabled = false in its CheckableState.
 */
@Composable
fun DeliveryOptionsSwitcherComponent_Preview_Disabled_Unchecked() {
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        ) {
            // Both flags are false, which shows the switch's disabled look in its off position.
            DeliveryOptionsSwitcherComponent(
                switcherOption = DeliveryOptionSwitch(
                    price = 3.toDouble(),
                    priceText = "3.99",
                    originalPrice = 5.toDouble(),
                    originalPriceText = "5.99",
                    title = "Standard Delivery",
                    subTitle = "Delivery in 10-15h from current location.",
                ),
                enabled = false,
                checked = false,
                onCheckedChanged = { _, _ -> }
            )
        }
    }
}

@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
/**
 * Checks the mirrored layout with Arabic text under the light uiMode.
 */
@Composable
fun DeliveryOptionsSwitcherComponent_Preview_Arabic() {
    // The right-to-left direction is provided outside AppTheme. Under it, the Row places its
    // children from start to end, so the title sits on the right and the switch on the left, and
    // the start padding applies to the right edge. Brush.horizontalGradient is not mirrored by
    // layout direction, so the card's gradient still runs from left to right.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        AppTheme {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color.DarkGray,
                                Color(0xFFD85F15)
                            )
                        )
                    ),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The short Arabic title and the longer subtitle test right-aligned text and the
                // one-line ellipsis in the mirrored row.
                DeliveryOptionsSwitcherComponent(
                    switcherOption = DeliveryOptionSwitch(
                        price = 3.toDouble(),
                        priceText = "3.99",
                        originalPrice = 5.toDouble(),
                        originalPriceText = "5.99",
                        title = "عنوان",
                        subTitle = "توصيل غدا من ٢:٠٠ م الى ٨:٠٠ م",
                    ),
                    enabled = true,
                    checked = true,
                    onCheckedChanged = { _, _ -> }
                )
            }
        }
    }
}
