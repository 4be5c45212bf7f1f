/*
 * Shows a paged, vertical list of merchants under a back-arrow title bar, with each merchant's
 * products in a horizontal row beneath its card. MerchantsListScreen composes the bar and
 * MerchantsLazyColumn, which adds one ListItemContent per loaded page item. Each product in a row
 * is an inflated XML card bound through ProductCard. ProductCard's taps and queries are passed to
 * the shared MenuItemCallbacks listener. The caller-owned counters map supplies each product's
 * count, and navigation requests leave through onNavigationEvent as MerchantsListAction values.
 */
package com.albevo.feature_merchants_map.presentation.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.cart2.ProductIds
import app.theme.getTypography
import app.ui.tiles.OrderCard
import com.calleria.core.merchant.entity.Merchant
import com.calleria.store.cart.MenuData
import com.calleria.utils.dpToPxInt
import com.albevo.feature_merchants_map.R
import com.albevo.feature_merchants_map.presentation.IconTextButton
import com.albevo.product_card.ProductCard
import com.albevo.uicompose.widgets.AppBar

/** Top app bar showing back navigation and page title. */
@Composable
private fun TopBar(
    title: String,
    onNavigationEvent: (MerchantsListAction) -> Unit,
) {
    // The same small padding is used twice: as the bar's vertical padding and as its horizontal
    // content padding.
    val top = dimensionResource(R.dimen.small_padding)
    AppBar(
        title = {
            Text(
                text = title,
                color = colorResource(R.color.text_primary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypography().title.medium
            )
        },
        modifier = Modifier.padding(vertical = top),
        navigationIcon = {
            IconButton(onClick = { onNavigationEvent(MerchantsListAction.NavigateBack) }) {
                Icon(Icons.Filled.ArrowBack, null)
            }
        },
        elevation = 0.dp,
        contentPadding = PaddingValues(horizontal = top)
    )
}

/**
 * Row item showing merchant info and a horizontal list of their products.
 * Products are rendered with [ProductCard] inside an [AndroidView].
 */
@Composable
private fun ListItemContent(
    block: MerchantsListWithProduct,
    counters: SnapshotStateMap<ProductIds, Int>,
    onNavigationEvent: (MerchantsListAction) -> Unit,
    listener: MenuItemCallbacks,
) {
    val merchant = block.merchant
    val products = block.products
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The eta slot shows the merchant's total product count as a formatted string, not a time.
        // Tapping the card sends OpenMerchant for this merchant.
        OrderCard(
            imageUrl = merchant.imageUrl,
            title = merchant.name,
            distance = merchant.distance,
            eta = stringResource(R.string.products_count, block.totalProductsCount.toString()),
            tags = merchant.tags,
            onClick = { onNavigationEvent(MerchantsListAction.OpenMerchant(merchant)) },
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.horizontal_padding))
        )

        // This spacer separates the card from the product row; the spacer after the row separates
        // this merchant from the next one.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.small_padding)))

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.horizontal_padding)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.small_padding)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each product's id is its item key, so ids must be unique within one merchant's
            // product list.
            items(
                items = products,
                key = { it.id }
            ) { data ->
                val productIds = remember(data.id, data.productId) { data.productKey }
                // Products with no entry in counters show 0. Reading the snapshot map during
                // composition subscribes this item to that entry, so a changed count recomposes it
                // and reaches the card's update step.
                val count = counters[productIds] ?: 0
                MerchantMenuItem(
                    MerchantStable(merchant),
                    MenuDataStable(data),
                    listener,
                    count
                )
            }
            // Button at the end of the row that opens the merchant
            if (products.isNotEmpty() && products.size < block.totalProductsCount) {
                // The button appears only when the row holds some, but not all, of the merchant's
                // products. For example, 5 of 12 shows it, while 0 of 12 or 12 of 12 does not.
                item {
                    IconTextButton(
                        onClick = {
                            onNavigationEvent(MerchantsListAction.OpenMerchant(merchant))
                        }
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.horizontal_padding)))
    }
}

/** A Compose wrapper around the XML [ProductCard]. */
@Composable
private fun MerchantMenuItem(
    merchantStable: MerchantStable,
    menuDataStable: MenuDataStable,
    listener: MenuItemCallbacks,
    count: Int
) {
    // factory inflates the view once, and update re-binds that same view on later recompositions.
    // A new count therefore re-runs bindMenuView without inflating again.
    AndroidView(
        factory = { context -> createMenuView(context) },
        update = { view ->
            bindMenuView(merchantStable.merchant, menuDataStable.menuData, listener, count, view)
        }
    )
}

/** Inflates the product card layout with a fixed width. */
private fun createMenuView(context: Context): View {
    val view = LayoutInflater.from(context).inflate(R.layout.product_card, null)
    view.layoutParams = ViewGroup.LayoutParams(dpToPxInt(120), ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
}

/** Binds the menu item to the view through [ProductCard]. */
private fun bindMenuView(
    merchant: Merchant,
    data: MenuData,
    listener: MenuItemCallbacks,
    position: Int,
    view: View
) {
    // A fresh ProductCard wraps the existing view on every bind, using the same 120dp width that
    // createMenuView gave the view.
    val productCard = ProductCard(
        view,
        dpToPxInt(120),
    )
    // onAdd answers through isMenuAvailable and onRemove through isMenuSelected. countInit returns
    // the counter value received as position for whichever MenuData the card passes in.
    productCard.bind(
        menuData = data,
        onClick = { onMenuClick(listener, merchant, it) },
        onAdd = { isMenuEnabled(listener, merchant, it) },
        onRemove = { isMenuVisible(listener, merchant, it) },
        countInit = { menuPosition(position, it) },
        showCounter = true,
        badgeMaxLines = 2,
    )
}

/** Delegates a menu item tap to the listener. */
private fun onMenuClick(
    listener: MenuItemCallbacks,
    merchant: Merchant,
    menuData: MenuData
) {
    // The listener takes the menu data first and the merchant second, the reverse of this
    // function's parameter order.
    listener.onMenuTapped(menuData, merchant)
}

/** Asks the listener whether the menu item is available. */
private fun isMenuEnabled(
    listener: MenuItemCallbacks,
    merchant: Merchant,
    menuData: MenuData
): Boolean = listener.isMenuAvailable(menuData,merchant)

/** Asks the listener whether the menu item is selected. */
private fun isMenuVisible(
    listener: MenuItemCallbacks,
    merchant: Merchant,
    menuData: MenuData
): Boolean = listener.isMenuSelected(menuData,merchant)

/** Returns [position] for any menu item. */
private fun menuPosition(position: Int, menuData: MenuData): Int = position


/**
 * While the refresh load is in progress, a single spinner item replaces all rows. Otherwise there
 * is one item per loaded index, keyed by merchant id. Indexing pagingItems with get lets paging
 * load further pages as rows are reached. Null placeholder rows render nothing.
 */
private fun LazyListScope.addMerchantItems(
    pagingItems: LazyPagingItems<MerchantsListWithProduct>,
    counters: SnapshotStateMap<ProductIds, Int>,
    onNavigationEvent: (MerchantsListAction) -> Unit,
    listener: MenuItemCallbacks,
    ) {
    if (pagingItems.loadState.refresh is LoadState.Loading) {
        item { CircularProgressIndicator() }
    } else {
        items(count = pagingItems.itemCount, key = { index ->
            pagingItems[index]?.merchant?.id ?: 0
        }) { index ->
            pagingItems[index]?.let { row ->
               ListItemContent(
                   row,
                   counters,
                   onNavigationEvent,
                   listener)
            }
        }
    }
}

/** The vertical lazy column for merchants list. */
@Composable
fun MerchantsLazyColumn(
    pagingItems: LazyPagingItems<MerchantsListWithProduct>,
    counters: SnapshotStateMap<ProductIds, Int>,
    onNavigationEvent: (MerchantsListAction) -> Unit,
    listener: MenuItemCallbacks,
    bottomPadding: Dp,
    modifier: Modifier = Modifier
) {
    // The bottom content padding lets the last merchant scroll clear of whatever bottomPadding
    // covers. list_spacing sets the gap between merchant rows.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = bottomPadding),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.list_spacing))
    ) {
        addMerchantItems(
            pagingItems,
            counters,
            onNavigationEvent,
            listener)
    }
}

/**
 * Main composable for the merchants list screen.
 * This screen displays merchants in a vertical list with their menu items
 * shown horizontally using the existing ProductCard from XML.
 */
@Composable
fun MerchantsListScreen(
    pagingItems: LazyPagingItems<MerchantsListWithProduct>,
    title: String,
    counters: SnapshotStateMap<ProductIds, Int>,
    listener: MenuItemCallbacks,
    bottomPadding: Dp,
    onNavigationEvent: (MerchantsListAction) -> Unit
) {
    // The corner radius rounds only the top two corners. The clip comes before the background, so
    // the background is drawn inside the rounded shape.
    val edgeMargin = dimensionResource(R.dimen.corner_radius)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = edgeMargin, topEnd = edgeMargin))
            .background(colorResource(R.color.background))
    ) {
        // The title bar sits first in the column, and the list fills the space below it.
        TopBar(title, onNavigationEvent)
        MerchantsLazyColumn(
            pagingItems,
            counters,
            onNavigationEvent,
            listener,
            bottomPadding,
            Modifier.fillMaxSize())
    }
}
