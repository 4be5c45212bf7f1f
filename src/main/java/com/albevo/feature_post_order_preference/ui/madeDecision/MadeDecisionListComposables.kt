/*
 * Supplies lazy-list item content for the stock-out list (a centered title with subtitle and two
 * spacer sizes), plus a lambda that renders StockOutItemsScreen with sample data.
 * HorizontalOrderItem is imported as StockOutItem, so both names refer to the same type that
 * MadeDecisionCallbacks.onItemToggled receives.
 */
package com.albevo.feature_post_order_preference.ui.madeDecision

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import designsystem.Colors
import themeids.Dimens
import designsystem.Strings
import orderitems.HorizontalOrderItem as StockOutItem
import theme.appTypography

object MadeDecisionListComposables {

    /**
     * Same layout as the header title block, but it uses list strings and sets no color on the
     * subtitle, so that text falls back to Text's default, the local content color.
     */
    val titleItemComposable: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(Strings.listTitle),
            style = appTypography().title().large(),
            color = colorResource(Colors.textPrimary),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = dimensionResource(Dimens.spacingMedium))
                .fillMaxWidth()
        )
        Text(
            text = stringResource(Strings.listSubtitle),
            style = appTypography().body().small(),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(
                    bottom = dimensionResource(Dimens.spacingMedium), top = dimensionResource(
                        Dimens.spacingSmall
                    )
                )
                .fillMaxWidth()
        )
    }

    /**
     * Both spacers are square, so in a vertical list only their height acts as the gap.
     */
    val spacerItemComposable: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(dimensionResource(Dimens.spacingMedium)))
    }

    val largeSpacerItemComposable: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(dimensionResource(Dimens.spacingLarge)))
    }

    /**
     * This is not a LazyItemScope lambda, so it can be invoked from any composable, such as a
     * preview. It feeds three items whose prices (100, 200, 300) and quantities (1, 2, 3) rise
     * together and whose unnamed Boolean arguments are all false.
     */
    val stockOutPreviewComposable: @Composable () -> Unit = {
        StockOutItemsScreen(
            removedItems = listOf(
                StockOutItem(
                    1,
                    "1",
                    image = "https://via.placeholder.com/150",
                    name = "Item 1",
                    price = 100.0,
                    false,
                    quantity = 1
                ),
                StockOutItem(
                    2,
                    "2",
                    image = "https://via.placeholder.com/150",
                    name = "Item 2",
                    price = 200.0,
                    false,
                    quantity = 2
                ),
                StockOutItem(
                    3,
                    "2",
                    image = "https://via.placeholder.com/150",
                    name = "Item 3",
                    price = 300.0,
                    false,
                    quantity = 3
                )
            ),
            contract = object : MadeDecisionCallbacks {
                // Every callback has an empty body, so toggles, option picks and button presses in
                // the preview change nothing.
                override fun onItemToggled(checked: Boolean, item: StockOutItem) {}
                override fun onOptionSelected(optionKey: String, selectedValue: String) {}
                override fun onDismiss() {}
                override fun onRefresh() {}
                override fun onConfirm() {}
                override fun onCancel() {}

            }
        )
    }

}
