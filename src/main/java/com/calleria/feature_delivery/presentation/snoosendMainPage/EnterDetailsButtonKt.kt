/*
 * Renders a fixed-size rounded button whose content depends on two separate flags. The
 * discountEnabled parameter picks the title string and chooses between a minimum-tariff line and a
 * price row beneath it. Inside the price row, the state's own isDiscountEnabled only decides
 * whether a struck-through total comes before the discounted price. Taps on the container go to
 * the caller's callback through a remembered lambda.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.theme.getTypography
import app.ids2.AlignmentSpec
import app.ids2.ColorIds
import app.ids2.StringIds
import vectorres.ColorResolver
import vectorres.DimenResolver
import vectorres.StringResolver
import com.calleria.NumberFormatUtil
import com.albevo.uicompose.extensions.plainClickable

@Composable
internal fun EnterDetailsButton(
    modifier: Modifier = Modifier,
    discountEnabled: Boolean,
    state: EnterDetailsButtonState,
    enterDetailsClicked: () -> Unit,
) {
    // Keyed on the callback, so the wrapper lambda is recreated only when the caller passes a
    // different function and otherwise keeps the same instance across recompositions.
    val onClick = remember(enterDetailsClicked) { { enterDetailsClicked() } }

    // Padding comes before size and background, so the 265 by 60 rounded background and the click
    // area sit inside the vertical padding rather than covering it.
    val containerModifier = modifier
        .padding(vertical = DimenResolver.resolve(id = AlignmentSpec.buttonVerticalPadding))
        .height(60.dp)
        .width(265.dp)
        .background(
            color = ColorResolver.resolve(id = ColorIds.buttonBackground),
            shape = RoundedCornerShape(30.dp)
        )
        .plainClickable(onItemClick = onClick)

    Box(modifier = containerModifier) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title follows the parameter, not state.isDiscountEnabled, so the two can
            // disagree.
            val text = if (discountEnabled) {
                StringResolver.resolve(stringResId = StringIds.enterDetailsDiscountTitle)
            } else {
                StringResolver.resolve(stringResId = StringIds.enterDetailsTitle)
            }

            Text(
                text = text,
                color = ColorResolver.resolve(id = ColorIds.buttonContent),
                style = getTypography().titleStyles().medium()
            )

            // With discountEnabled true no price is shown at all, only the minimum-tariff line
            // when one exists.
            if (discountEnabled) {
                SavingsLabel(state = state)
            } else {
                PriceColumn(state = state)
            }
        }
    }
}

@Composable
private fun PriceColumn(state: EnterDetailsButtonState) {
    val context = LocalContext.current

    // With isDiscountEnabled true, totalPrice 500 and discountPrice 400, the row shows 500 faded
    // and struck through, followed by 400. With it false, only 500 appears and discountPrice is
    // ignored.
    Row {
        // Original price, struck through while a discount applies
        if (state.isDiscountEnabled) {
            Text(
                text = NumberFormatUtil.formatPriceDecimal(state.totalPrice, context),
                modifier = Modifier.padding(end = DimenResolver.resolve(id = AlignmentSpec.priceSpacing)),
                color = ColorResolver.resolve(id = ColorIds.buttonContent).copy(alpha = 0.7f),
                textDecoration = TextDecoration.LineThrough,
                style = getTypography().bodyStyles().regular()
            )
        }

        val totalText = if (state.isDiscountEnabled) {
            state.discountPrice
        } else {
            state.totalPrice
        }

        Text(
            text = NumberFormatUtil.formatPriceDecimal(totalText, context),
            color = ColorResolver.resolve(id = ColorIds.buttonContent),
            style = getTypography().bodyStyles().regular()
        )
    }
}

@Composable
private fun SavingsLabel(state: EnterDetailsButtonState) {
    // A null minTariffPrice renders nothing, leaving the button with only its title.
    state.minTariffPrice?.let {
        val context = LocalContext.current
        Text(
            text = StringResolver.resolveFormat(
                id = StringIds.minTariffPriceFormat,
                NumberFormatUtil.formatPriceDecimal(it, context)
            ),
            color = ColorResolver.resolve(id = ColorIds.buttonContent),
            style = getTypography().bodyStyles().regular()
        )
    }
}
