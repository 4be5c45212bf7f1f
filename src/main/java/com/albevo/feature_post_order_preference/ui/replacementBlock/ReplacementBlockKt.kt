/*
 * Renders a card for one removed order item: the item itself, an optional error line, a
 * replacement header, a row of suggested products and a refund checkbox. ReplacementBlock reads
 * everything from a ReplacementBlockState. It keeps no state of its own apart from a remembered
 * checkbox item. User actions leave only through the two callbacks: a refund toggle sends the
 * requested value with the removed item, and a suggestion tap sends the product id. The private
 * suggestionsRow extension puts the suggestions into a non-scrolling LazyRow, using a card width
 * computed from the screen width.
 */
@file:JvmName("ReplacementBlockKt")

package com.albevo.feature_post_order_preference.ui.replacementBlock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.catalog.CatalogItemRow
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.set_2_1.Set2th1Component as checkableCell
import com.albevo.core.ui_kit.cells.set_2_1.Set2th1Item as CheckableItem
import com.albevo.core.ui_kit.cells.set_22.Set22Cell
import com.albevo.core.ui_kit.cells.set_22.Set22Item
import orderitems.HorizontalOrderItem
import orderitems.renderHorizontalOrderItem
import themeids.Dimens
import themeids.IconIds
import themeids.ItemColorRes
import themeids.ItemStringRes
import theme.getTypography

@Composable
fun ReplacementBlock(
    state: ReplacementBlockState,
    modifier: Modifier = Modifier,
    onRefundToggled: (Boolean, HorizontalOrderItem) -> Unit = { _, _ -> },
    onSuggestionClick: (String) -> Unit = {}
) {
    // The card's colours, corner radius and padding come from theme resources; only the 40dp
    // elevation and the 10% shadow alpha are fixed here.
    Column(
        modifier = modifier
            .shadow(
                elevation = 40.dp,
                spotColor = colorResource(ItemColorRes.shadow).copy(alpha = 0.1f)
            )
            .clip(RoundedCornerShape(dimensionResource(Dimens.cornerRadius)))
            .background(colorResource(ItemColorRes.background))
            .padding(
                bottom = dimensionResource(Dimens.bottomPadding)
            )
    ) {

        // The removed item is always drawn first, with padding on every side, whatever the other
        // flags are.
        renderHorizontalOrderItem(
            state.removedOrderItem,
            Modifier.padding(dimensionResource(Dimens.padding))
        )

        if (state.hasErrorMessage) {
            Text(
                text = stringResource(ItemStringRes.errorMessage),
                modifier = Modifier.padding(
                    start = dimensionResource(Dimens.padding),
                    end = dimensionResource(Dimens.padding),
                    bottom = dimensionResource(Dimens.textBottomPadding)
                ),
                color = colorResource(ItemColorRes.errorText),
                style = getTypography().body.primary
            )
        }

        Set22Cell(
            item = Set22Item(
                title = ResourceHolder.StrRes(ItemStringRes.replacementTitle),
                iconRes = IconIds.replacementIcon,
                iconTint = ItemColorRes.iconTint,
                showTopDivider = true
            ),
            0
        )

        // Example: with a 360dp screen, 16dp padding and 8dp spacing, the width is (360 - 64 - 8)
        // / 2 = 144dp. Two of the four subtracted paddings match the LazyRow's own start and end
        // padding below.
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp
        // Two suggestion cards side by side, separated by one spacing
        val itemWidth =
            (screenWidth - dimensionResource(Dimens.padding) * 4 - dimensionResource(Dimens.spacing)) / 2

        // Scrolling is disabled, so only the cards that fit the row's width can be seen; itemWidth
        // is sized so that two fit.
        LazyRow(
            modifier = Modifier.padding(
                start = dimensionResource(Dimens.padding),
                end = dimensionResource(Dimens.padding),
                bottom = dimensionResource(Dimens.padding)
            ),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(Dimens.spacing)),
            userScrollEnabled = false
        ) {
            suggestionsRow(state = state, onSuggestionClick = onSuggestionClick, itemWidth = itemWidth)
        }

        // Keyed on isRefunded, so the item is rebuilt only when the refund flag changes, and the
        // checkbox always shows the value the caller holds.
        val checkableItem = remember(state.isRefunded) {
            CheckableItem(
                title = ResourceHolder.StrRes(ItemStringRes.refundLabel),
                checkableState = CheckableState(isChecked = state.isRefunded),
                showTopDivider = true
            )
        }

        checkableCell(
            item = checkableItem,
            0,
            onClick = { item ->
                onRefundToggled(!item.checkableState.isChecked, state.removedOrderItem)
            }
        )
    }
}

/**
 * Adds one CatalogItemRow per suggestion, each at the fixed itemWidth and each reporting its
 * product id when selected.
 */
private fun LazyListScope.suggestionsRow(
    state: ReplacementBlockState,
    onSuggestionClick: (String) -> Unit,
    itemWidth: Dp
) {
    items(
        count = state.suggestions.size,
        key = { state.suggestions[it].productId }
    ) { index ->
        val suggestion = state.suggestions[index]
        
        CatalogItemRow(
            state = suggestion,
            priceTextStyle = getTypography().caption.primary,
            nameTextStyle = getTypography().caption.secondary,
            onItemSelected = { onSuggestionClick(suggestion.productId) },
            modifier = Modifier.width(itemWidth)
        )
    }
}
