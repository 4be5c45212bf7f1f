/*
 * Draws a scrollable screen that lists an order's removed items and its replaced items as two
 * stacked cards, each shown only when its list in ReplacedItemsState is non-empty. Each card walks
 * its list in order and turns every ReplacementListItem into a row: OrderItem entries go to
 * renderHorizontalOrderItem and group dividers become a thin tinted line. In the replaced card
 * only, ReplacedWith entries become ReplaceWithContent and ItemDivider entries become a blank gap.
 * The two private helpers supply these separators. Scroll position lives in the ScrollState the
 * caller passes in, so the caller can read or drive it.
 */
package com.albevo.feature_post_order_preference.ui.madeDecision

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.getTypography
import themeids.Dimens
import themeids.ItemStringRes
import replacement.ui.ReplacedItemsState
import replacement.ui.ReplacementListItem.ItemDivider
import replacement.ui.ReplacementListItem.ItemGroupDivider
import replacement.ui.ReplacementListItem.OrderItem as OrderItemRow
import replacement.ui.ReplacementListItem.ReplacedWith as ReplacedWithItem
import orderitems.renderHorizontalOrderItem
import app.ui.replacewith.ReplaceWithContent

/**
 * Empty full-width gap whose height comes from Dimens.spacerSize; it is used only for ItemDivider
 * entries in the replaced card.
 */
@Composable
private fun SectionSpacer(modifier: Modifier = Modifier) {
    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(themeids.Dimens.spacerSize))
    )
}

/**
 * Thin rule: padding is applied before background, so only the inner 0.4dp strip is tinted with
 * overlayColor. Untinted textPadding space sits above and below it, giving a total height of 0.4dp
 * plus twice textPadding.
 */
@Composable
private fun DimmedOverlay(modifier: Modifier = Modifier) {
    Spacer(
        modifier
            .padding(vertical = dimensionResource(themeids.Dimens.textPadding))
            .background(colorResource(themeids.ItemColorRes.overlayColor))
            .fillMaxWidth()
            .height(0.4.dp)
    )
}

@Composable
internal fun OrderPreferenceScreen(state: ReplacedItemsState, scrollState: ScrollState, modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        // The caller's modifier goes on the outer Box, while this Column builds its own chain, so
        // the background and vertical scrolling always cover the full content.
        Column(
            modifier = Modifier
                .background(colorResource(themeids.ItemColorRes.screenBackground))
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the edges facing the other section are rounded
            val cornerRadius = dimensionResource(themeids.Dimens.cornerRadius)
            // Worked case: with both lists non-empty, topCorner and bottomCorner both equal
            // cornerRadius. With only removed items, bottomCorner is 0.dp, so that card is fully
            // square, and topCorner goes unused because the replaced card is not drawn.
            val topCorner: Dp = if (state.removedItems.isEmpty()) 0.dp else cornerRadius
            val bottomCorner: Dp = if (state.replacedItems.isEmpty()) 0.dp else cornerRadius

            if (state.removedItems.isNotEmpty()) {
                // The top edges stay square in every case; only the bottom rounds, and only when a
                // replaced card follows.
                Column(
                    modifier = Modifier
                        .background(
                            color = colorResource(themeids.ItemColorRes.cardBackground),
                            shape = RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 0.dp,
                                bottomEnd = bottomCorner,
                                bottomStart = bottomCorner
                            )
                        )
                        .padding(dimensionResource(themeids.Dimens.cardPadding)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(ItemStringRes.removedHeader),
                        modifier = Modifier.padding(bottom = dimensionResource(themeids.Dimens.textPadding)),
                        color = colorResource(themeids.ItemColorRes.textColor),
                        style = getTypography().body.style
                    )
                    // Entries render in list order, so dividers appear exactly where the state
                    // places them.
                    state.removedItems.forEach { removedItem ->
                        when (removedItem) {
                            is OrderItemRow -> {
                                renderHorizontalOrderItem(removedItem.item)
                            }

                            // ReplacedWith and ItemDivider entries draw nothing in this card; only
                            // order rows and group dividers are visible here.
                            ReplacedWithItem -> {}
                            ItemDivider -> {}
                            ItemGroupDivider -> {
                                DimmedOverlay()
                            }
                        }
                    }
                }
            }

            // The gap is drawn only between two visible cards, so a lone card sits flush against
            // the top of the column.
            if (state.replacedItems.isNotEmpty() && state.removedItems.isNotEmpty()) {
                Spacer(
                    modifier = Modifier.height(dimensionResource(themeids.Dimens.sectionSpacing))
                )
            }

            if (state.replacedItems.isNotEmpty()) {
                // Mirror of the removed card: the bottom edges are always square, and the top
                // rounds only when the removed card sits above it.
                Column(
                    modifier = Modifier
                        .background(
                            color = colorResource(themeids.ItemColorRes.cardBackground),
                            shape = RoundedCornerShape(
                                topStart = topCorner,
                                topEnd = topCorner,
                                bottomEnd = 0.dp,
                                bottomStart = 0.dp
                            )
                        )
                        .padding(dimensionResource(themeids.Dimens.cardPadding)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(ItemStringRes.replacedHeader),
                        modifier = Modifier.padding(bottom = dimensionResource(themeids.Dimens.textPadding)),
                        color = colorResource(themeids.ItemColorRes.textColor),
                        style = getTypography().body.style
                    )
                    state.replacedItems.forEach { replacedItem ->
                        when (replacedItem) {
                            is OrderItemRow -> {
                                renderHorizontalOrderItem(replacedItem.item)
                            }

                            // ReplaceWithContent gets sectionSpacing above and below, the same
                            // size as the gap between the two cards.
                            ReplacedWithItem -> {
                                ReplaceWithContent(
                                    modifier = Modifier.padding(
                                        vertical = dimensionResource(
                                            Dimens.sectionSpacing
                                        )
                                    )
                                )
                            }

                            ItemDivider -> {
                                SectionSpacer()
                            }

                            ItemGroupDivider -> {
                                DimmedOverlay()
                            }
                        }
                    }
                }
            }
        }
    }
}
