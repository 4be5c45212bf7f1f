/*
 * Shows a scrollable list of removed order items under title and spacer rows, with a full-width
 * button pinned at the bottom that calls the callbacks' onDismiss. StockOutItemsScreen stacks the
 * list and the button inside one Box, and populateRemovedItems fills the list, drawing each item
 * with renderHorizontalOrderItem.
 */
package com.albevo.feature_post_order_preference.ui.madeDecision

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.widgets.ButtonWidgets
import themeids.Dimens
import themeids.ItemColorRes
import themeids.ItemStringRes
import orderitems.HorizontalOrderItem
import orderitems.renderHorizontalOrderItem

@Composable
fun StockOutItemsScreen(
    removedItems: List<HorizontalOrderItem>,
    contract: MadeDecisionCallbacks,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
    ) {
        LazyColumn(
            modifier = Modifier
                .padding(
                    start = dimensionResource(Dimens.spacingLarge),
                    end = dimensionResource(Dimens.spacingLarge),
                    bottom = dimensionResource(Dimens.spacingSmall)
                )
                .align(Alignment.TopCenter)
        ) {
            populateRemovedItems(removedItems)
        }

        // Drawn after the list in the same Box, this button box sits over the list's lower part,
        // and its background colour covers the rows beneath it.
        Box(
            modifier = Modifier
                .background(colorResource(ItemColorRes.background))
                .align(Alignment.BottomCenter)
        ) {
            ButtonWidgets.button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(Dimens.spacingLarge),
                        vertical = dimensionResource(Dimens.spacingMedium)
                    ),
                text = stringResource(ItemStringRes.title),
                onClick = contract::onDismiss
            )
        }
    }
}

private fun LazyListScope.populateRemovedItems(
    removedItems: List<HorizontalOrderItem>
) {
    item(content = MadeDecisionListComposables.titleItemComposable)
    item(content = MadeDecisionListComposables.spacerItemComposable)

    // Rows are built by index so each one can tell whether it is last. With three items, indices 0
    // and 1 get a divider and index 2 gets the bottom gap; an empty list adds no rows at all.
    items(removedItems.size) { index ->
        val item = removedItems[index]

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            renderHorizontalOrderItem(
                item,
                modifier = Modifier.fillMaxWidth()
            )

            // Divider between items, extra bottom space after the last one
            if (index != removedItems.size - 1) {
                // Padding comes before background, so the divider colour fills only the 1dp line
                // and not the medium gaps above and below it.
                Spacer(
                    modifier = Modifier
                        .padding(vertical = dimensionResource(Dimens.spacingMedium))
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(colorResource(ItemColorRes.divider))
                )
            } else {
                Spacer(modifier = Modifier.height(dimensionResource(Dimens.spacingLarge)))
            }
        }
    }
    // The trailing spacer adds scroll room after the last item, so it can move clear of the
    // overlaid button.
    item(content = MadeDecisionListComposables.largeSpacerItemComposable)
}
