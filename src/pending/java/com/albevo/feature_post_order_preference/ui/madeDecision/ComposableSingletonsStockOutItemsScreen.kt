/*
 * Keeps four composable lambdas, each created once and stored in a static field. The first three
 * take a LazyItemScope receiver, the shape of content for a single lazy list item, and ignore it.
 * They draw a centered title and subtitle pair, a spacer of spacingMedium height and a spacer of
 * spacingSmall height. The fourth renders StockOutItemsScreen with three fixed
 * HorizontalOrderCardState entries and MadeDecisionActions.Default. Sizes, colors and strings come
 * from DimenRes, ColorRes and StringRes, so changing those resources changes these pieces too.
 */
package com.albevo.feature_post_order_preference.ui.madeDecision

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.albevo.feature_post_order_preference.ui.horizontalItem.HorizontalOrderCardState
import com.albevo.uicompose.theme.getLocalTypography
import resources.ColorRes
import resources.DimenRes
import resources.StringRes

/**
 * Memoized composable lambdas used for the items of [StockOutItemsScreen] and for showing it
 * with fixed items.
 */
object `ComposableSingletons$StockOutItemsScreenKt` {
    /**
     * Lambda 1 for [StockOutItemsScreen].
     */
    @JvmField
    val lambda1: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        key = -1220333246,
        tracked = false,
        block = @Composable { _: LazyItemScope ->
            /* Header Section */
            Text(
                text = stringResource(StringRes.stockOutTitle),
                color = colorResource(ColorRes.textPrimary),
                style = getLocalTypography().titleMedium.textStyle(),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(DimenRes.spacingMedium),
                    )
                    .fillMaxWidth()
            )

            // The subtitle sits under the title. Its top padding of spacingLarge separates it from
            // the title, and a bottom padding of spacingMedium leaves space below it. No color is
            // passed here, unlike the title's ColorRes.textPrimary, so Text takes its color from
            // the style or from the local content color. Padding only touches top and bottom, so
            // fillMaxWidth still spans the full width and TextAlign.Center centers the lines
            // across it.
            Text(
                text = stringResource(StringRes.stockOutSubtitle),
                style = getLocalTypography().bodySmall.defaultStyle(),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(DimenRes.spacingLarge),
                        bottom = dimensionResource(DimenRes.spacingMedium)
                    )
                    .fillMaxWidth()
            )
        }
    ) as (@Composable LazyItemScope.() -> Unit)

    /**
     * Lambda 2 for [StockOutItemsScreen].
     */
    @JvmField
    val lambda2: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        key = 443473131,
        tracked = false,
        block = @Composable { _: LazyItemScope ->
            Spacer(
                modifier = Modifier.height(dimensionResource(DimenRes.spacingMedium))
            )
        }
    ) as (@Composable LazyItemScope.() -> Unit)

    /**
     * Lambda 3 for [StockOutItemsScreen].
     */
    @JvmField
    val lambda3: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        key = 1101856010,
        tracked = false,
        block = @Composable { _: LazyItemScope ->
            Spacer(
                modifier = Modifier.height(dimensionResource(DimenRes.spacingSmall))
            )
        }
    ) as (@Composable LazyItemScope.() -> Unit)

    /**
     * Lambda 4 for [StockOutItemsScreen].
     */
    @JvmField
    val lambda4: @Composable () -> Unit = composableLambdaInstance(
        key = -1322165461,
        tracked = false,
        block = @Composable {
            // The three cards use id and orderItemId values of 1, 2 and 3, with the two fields
            // equal on each card. Their prices are 100.0, 200.0 and 300.0, and none has a discount
            // tag. Each card also sets a productId, imageUrl and title as plain strings.
            StockOutItemsScreen(
                stockOutItemsList = listOf(
                    HorizontalOrderCardState(
                        id = 1,
                        productId = "1",
                        imageUrl = "https://via.placeholder.com/150",
                        title = "Item 1",
                        price = 100.0,
                        discountTag = false,
                        orderItemId = 1
                    ),
                    HorizontalOrderCardState(
                        id = 2,
                        productId = "2",
                        imageUrl = "https://via.placeholder.com/150",
                        title = "Item 2",
                        price = 200.0,
                        discountTag = false,
                        orderItemId = 2
                    ),
                    HorizontalOrderCardState(
                        id = 3,
                        productId = "2",
                        imageUrl = "https://via.placeholder.com/150",
                        title = "Item 3",
                        price = 300.0,
                        discountTag = false,
                        orderItemId = 3
                    )
                ),
                actions = MadeDecisionActions.Default
            )
        }
    ) as (@Composable () -> Unit)
}
