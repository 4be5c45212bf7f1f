/*
 * Lays out product items as a fixed-column lazy grid of cards that share one counter contract and
 * one click callback. The two-column flag selects two columns with 24dp row gaps, otherwise three
 * columns with 20dp gaps. The wrapper always allows scrolling and paints the background colour
 * behind the grid.
 */
package com.albevo.feature_favorite_product.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.albevo.feature_favorite_product.presentation.FavoriteProductView as CounterContract
import com.albevo.feature_favorite_product.presentation.ProductItemData
import palette.AppColor
import vectorres.resolveColor

/**
 * Each card reports its measured height in pixels through onCardHeightChanged whenever its size
 * changes, so the callback can fire once per card and again on any resize.
 */
@Composable
fun ProductListing(
    itemList: List<ProductItemData>,
    counterContract: CounterContract,
    canScroll: Boolean,
    twoColumnLayout: Boolean,
    heightHint: Dp = 0.dp,
    onItemClick: (Int) -> Unit = { _ -> },
    onCardHeightChanged: (Int) -> Unit = {},
    modifier: Modifier
) {
    // A heightHint of 0dp or less means no fixed height, while a hint such as 300.dp makes the
    // grid exactly 300dp tall.
    val layoutModifier = if (heightHint > 0.dp) {
        modifier.fillMaxWidth().height(heightHint)
    } else {
        modifier.fillMaxWidth().fillMaxHeight()
    }
    val layoutPadding = PaddingValues(horizontal = 16.dp)
    val horizontalSpacer = Arrangement.spacedBy(8.dp)
    val verticalSpacer = Arrangement.spacedBy(if (twoColumnLayout) 24.dp else 20.dp)
    val columnCount = if (twoColumnLayout) 2 else 3
    // Items are keyed by id, so ids must be unique within itemList, because the lazy grid rejects
    // duplicate keys.
    return LazyVerticalGrid(columns = GridCells.Fixed(columnCount), modifier = layoutModifier, contentPadding = layoutPadding, reverseLayout = false, verticalArrangement = verticalSpacer, horizontalArrangement = horizontalSpacer, userScrollEnabled = canScroll, content = {
        items(itemList, key = ProductItemData::id) { item ->
            ProductItemCardComponent(Modifier.onSizeChanged { onCardHeightChanged(it.height) }, item, counterContract, onItemClick)
        }
    })
}

@Composable
fun ProductListingWithBackground(
    itemList: List<ProductItemData>,
    counterContract: CounterContract,
    modifier: Modifier,
    interactive: Boolean
) {
    // Leaving heightHint at 0dp lets the grid fill the given height, and onItemClick and
    // onCardHeightChanged stay as no-ops.
    ProductListing(
        itemList = itemList,
        counterContract = counterContract,
        canScroll = true,
        twoColumnLayout = interactive,
        modifier = modifier.fillMaxSize().background(resolveColor(AppColor.Background))
    )
}
