/*
 * Renders a scrollable screen with up to two card-styled sections, one for replaced items and one
 * for their replacements, both taken from ReplacedItemsState. Each section appears only when its
 * list is non-empty. Each list is walked in order, and each ReplacedItem variant becomes a card, a
 * blank gap, a thin rule, a "replace with" label or nothing. Whether both lists are present
 * decides the facing corners of the two sections and the gap between them. The caller supplies
 * scrollState, so it controls and can observe the scroll position.
 */
package com.albevo.feature_post_order_preference.ui.madeDecision

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.albevo.feature_post_order_preference.ui.horizontalItem.HorizontalOrderCard
import com.albevo.feature_post_order_preference.ui.replaceWith.replaceWithLabel
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography

import model.ReplacedItem
import model.ReplacedItemsState

import resources.ColorRes
import resources.DimenRes
import resources.StringRes

/**
 * Everything drawn comes from state and scrollState; the modifier applies only to the outer Box,
 * not to the scrolling Column inside it.
 */
@Composable
fun ReplacedItemsScreen(
    state: ReplacedItemsState,
    scrollState: ScrollState,
    modifier: Modifier = Modifier,
) {
    Box(modifier) {
        // Scrolling is on this Column, so both sections scroll together as one block of content.
        Column(
            modifier = Modifier
                .background(colorResource(ColorRes.screenBackground))
                .verticalScroll(scrollState),
        ) {
            val cornerRadius = dimensionResource(DimenRes.cornerRadius)
            // Corners facing the other section are only rounded when that section is shown
            val cornerSize = if (state.replacementItems.isEmpty()) 0.dp else cornerRadius
            // The replaced section only sets bottom corners; its top corners stay square. For
            // example, if replacedItems has cards and replacementItems is empty, cornerSize is
            // 0.dp and the section is a plain rectangle.
            if (state.replacedItems.isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .background(
                            color = colorResource(ColorRes.cardBackground),
                            shape = RoundedCornerShape(
                                bottomEnd = cornerSize,
                                bottomStart = cornerSize
                            )
                        )
                        .padding(dimensionResource(DimenRes.horizontalPadding)),
                ) {
                    Text(
                        text = stringResource(StringRes.replacedItemsTitle),
                        modifier = Modifier.padding(bottom = dimensionResource(DimenRes.smallSpacing)),
                        style = getLocalTypography().titles().sectionTitle(),
                        color = colorResource(ColorRes.titleColor),
                    )
                    // In this section Divider and ReplaceWithLabel draw nothing, so only cards and
                    // group rules appear here.
                    for (item in state.replacedItems) {
                        when (item) {
                            ReplacedItem.GroupDivider -> ItemGroupDivider()
                            is ReplacedItem.Card -> HorizontalOrderCard(item.card)
                            ReplacedItem.Divider, ReplacedItem.ReplaceWithLabel -> Unit
                        }
                    }
                }
            }
            // This mirrors cornerSize. The replacement section rounds its top corners only when
            // the replaced section sits above it, and its bottom corners are always square.
            val topCornerSize = if (state.replacedItems.isEmpty()) 0.dp else cornerRadius
            // The gap is added only when both sections are shown, so a lone section has no leading
            // space.
            if (state.replacementItems.isNotEmpty() && state.replacedItems.isNotEmpty()) {
                Spacer(Modifier.height(dimensionResource(DimenRes.sectionSpacing)))
            }

            if (state.replacementItems.isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .background(
                            color = colorResource(ColorRes.cardBackground),
                            shape = RoundedCornerShape(topStart = topCornerSize, topEnd = topCornerSize)
                        )
                        .padding(dimensionResource(DimenRes.horizontalPadding))
                ) {
                    Text(
                        text = stringResource(StringRes.replacementItemsTitle),
                        modifier = Modifier.padding(bottom = dimensionResource(DimenRes.smallSpacing)),
                        style = getLocalTypography().titles().sectionTitle(),
                        color = colorResource(ColorRes.titleColor),
                    )
                    // Here every variant draws something. Divider becomes a blank gap, and
                    // ReplaceWithLabel becomes a label padded by sectionSpacing above and below.
                    for (item in state.replacementItems) {
                        when (item) {
                            ReplacedItem.Divider -> ItemDivider()
                            ReplacedItem.GroupDivider -> ItemGroupDivider()
                            is ReplacedItem.Card -> HorizontalOrderCard(item.card)
                            ReplacedItem.ReplaceWithLabel -> replaceWithLabel(Modifier.padding(vertical = dimensionResource(DimenRes.sectionSpacing)))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws a blank, uncolored full-width gap of dividerHeight, used only between items of the
 * replacement list.
 */
@Composable
private fun ItemDivider(modifier: Modifier = Modifier) {
    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(DimenRes.dividerHeight)),
    )
}

@Composable
private fun ItemGroupDivider(modifier: Modifier = Modifier) {
    // Padding comes before background, so the coloured 0.4dp rule is inset by smallSpacing above
    // and below. Those margins are not filled with dividerColor.
    Spacer(
        modifier = modifier
            .padding(vertical = dimensionResource(DimenRes.smallSpacing))
            .background(colorResource(ColorRes.dividerColor))
            .fillMaxWidth()
            .height(0.4.dp)
    )
}

/**
 * Wraps an empty AppTheme block, so this preview draws no screen content.
 */
@Composable
private fun ReplacedItemsScreen_Preview() {
    AppTheme { }
}
