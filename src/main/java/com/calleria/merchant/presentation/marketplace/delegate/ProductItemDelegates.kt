package com.calleria.merchant.presentation.marketplace.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import android.view.LayoutInflater
import app.catalog2.MerchantProduct
import com.calleria.store.cart.MenuData
import com.albevo.product_card.ProductCard
import resources.LayoutIds
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Creates an adapter delegate for displaying [MerchantProduct] items.
 *
 * This delegate manages the display and interaction logic for product items in a RecyclerView,
 * including item clicks, add/delete operations, and quantity management.
 *
 * @param placeholderRes Resource ID for the placeholder image
 * @param errorRes Resource ID for the error image
 * @param cardStyle Style of the product card display
 * @param showCounter Whether to show quantity counter for items
 * @param onItemClick Callback when the product item is clicked
 * @param onAddButtonClick Callback when the add button is clicked
 * @param onDeleteButtonClick Callback when the delete button is clicked
 * @param countInit Callback to get initial count for a product
 * @return An adapter delegate for handling product items
 */
fun productItemDelegate(
    placeholderRes: Int? = null,
    errorRes: Int? = null,
    cardStyle: Int,
    showCounter: Boolean,
    onItemClick: (MerchantProduct) -> Unit,
    onAddButtonClick: (MerchantProduct) -> Boolean,
    onDeleteButtonClick: (MerchantProduct) -> Boolean,
    countInit: (MerchantProduct) -> Int
): AdapterDelegate<List<Any>> = adapterDelegate<MerchantProduct, Any>(
    LayoutIds.productItem,
    { item, _, _ -> item is MerchantProduct },
    layoutInflater = { parent, layout -> LayoutInflater.from(parent.context).inflate(layout, parent, false) },
    block = {
        // Runs once per view holder creation; per-item work goes in the bind block inside
        // setupProductItem.
        setupProductItem(
            placeholderRes, errorRes, showCounter, cardStyle,
            onItemClick, onAddButtonClick, onDeleteButtonClick, countInit
        )
    }
)

/**
 * Creates the product card for a view holder and binds it on every bind.
 */
private fun AdapterDelegateViewHolder<MerchantProduct>.setupProductItem(
    placeholderRes: Int?,
    errorRes: Int?,
    showCounter: Boolean,
    cardStyle: Int,
    onItemClick: (MerchantProduct) -> Unit,
    onAddButtonClick: (MerchantProduct) -> Boolean,
    onDeleteButtonClick: (MerchantProduct) -> Boolean,
    countInit: (MerchantProduct) -> Int
) {
    // One ProductCard per view holder, reused across binds so recycling does not rebuild it.
    val productCard = ProductCard(itemView, placeholderRes, errorRes)
    // Runs on every bind; callbacks read the current item through item, so a recycled holder never
    // acts on a stale product.
    bind {
        updateProductItem(productCard, showCounter, cardStyle, onItemClick, onAddButtonClick, onDeleteButtonClick, countInit)
    }
}

/**
 * Updates the product item's UI and behavior when bound.
 */
private fun AdapterDelegateViewHolder<MerchantProduct>.updateProductItem(
    productCard: ProductCard,
    showCounter: Boolean,
    cardStyle: Int,
    onItemClick: (MerchantProduct) -> Unit,
    onAddButtonClick: (MerchantProduct) -> Boolean,
    onDeleteButtonClick: (MerchantProduct) -> Boolean,
    countInit: (MerchantProduct) -> Int
) {
    // Card callbacks receive MenuData, but the handlers ignore it and pass the bound
    // MerchantProduct instead.
    productCard.bind(
        item.product,
        { handleItemClick(onItemClick, it) },
        { handleAddClick(onAddButtonClick, it) },
        { handleDeleteClick(onDeleteButtonClick, it) },
        { getInitialCount(countInit, it) },
        showCounter,
        cardStyle
    )
}

/**
 * Handles item click events.
 */
private fun AdapterDelegateViewHolder<MerchantProduct>.handleItemClick(
    onItemClick: (MerchantProduct) -> Unit,
    menuData: MenuData
) {
    // Uses the holder's current item rather than the MenuData argument, keeping callers typed on
    // MerchantProduct.
    onItemClick(item)
}

/**
 * Handles add button click events.
 */
private fun AdapterDelegateViewHolder<MerchantProduct>.handleAddClick(
    onAddButtonClick: (MerchantProduct) -> Boolean,
    menuData: MenuData
): Boolean = onAddButtonClick(item)

/**
 * Handles delete button click events.
 */
private fun AdapterDelegateViewHolder<MerchantProduct>.handleDeleteClick(
    onDeleteButtonClick: (MerchantProduct) -> Boolean,
    menuData: MenuData
): Boolean = onDeleteButtonClick(item)

/**
 * Gets the initial quantity count for a product.
 */
private fun AdapterDelegateViewHolder<MerchantProduct>.getInitialCount(
    countInit: (MerchantProduct) -> Int,
    menuData: MenuData
): Int = countInit(item)
