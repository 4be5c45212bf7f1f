/*
 * Builds two adapter delegates for lists of MenuData, one that binds the product-recommendation
 * layout by hand and one that passes each item to a ProductCardCompactView. Both take the same
 * four callbacks: initItemsCount reads the item's current cart count, onItemClick handles a tap on
 * the row, and onAddItemClick and onDeleteItemClick change the cart and return a Boolean. In the
 * hand-bound path, bindItemsViews finds the child views once per holder. On each bind, bindItem
 * fills those views and wires ItemCounterView callbacks that animate the new count and total price
 * before calling the cart callbacks. Each new count is the value from initItemsCount at click
 * time, plus or minus one.
 */
package com.albevo.product_recommendations

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.calleria.formatPriceDecimal
import com.calleria.setStockLimitText
import com.calleria.store.cart.MenuData
import com.calleria.ui.components.AnimatedCounterView
import com.calleria.ui.components.counter.ItemCounterView
import com.calleria.ui.components.bind
import com.calleria.utils.setOnSafeClickListener
import com.google.android.material.imageview.ShapeableImageView
import com.albevo.product_card.ProductCardCompactView
import app.cart.util.isPricedOrSpecial
import app.cart.util.isWithinMaxQuantity
import resources.IdRes
import resources.ResIdFifth
import resources.ResIdFourth
import resources.ShimmerListIds
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Returns the hand-bound recommendation delegate; callers supply the cart-count reader and the
 * three action callbacks.
 */
fun createItemsDelegate(
    initItemsCount: (MenuData) -> Int,
    onItemClick: (MenuData) -> Unit,
    onAddItemClick: (MenuData) -> Boolean,
    onDeleteItemClick: (MenuData) -> Boolean,
): AdapterDelegate<List<MenuData>> =
    itemsDelegate(initItemsCount, onItemClick, onAddItemClick, onDeleteItemClick)

/**
 * Returns the card-based delegate and takes the same four callbacks as createItemsDelegate.
 */
fun createNewProductCardDelegate(
    initItemsCount: (MenuData) -> Int,
    onItemClick: (MenuData) -> Unit,
    onAddItemClick: (MenuData) -> Boolean,
    onDeleteItemClick: (MenuData) -> Boolean,
): AdapterDelegate<List<MenuData>> =
    newProductCardDelegate(initItemsCount, onItemClick, onAddItemClick, onDeleteItemClick)

private fun itemsDelegate(
    initItemsCount: (MenuData) -> Int,
    onItemClick: (MenuData) -> Unit,
    onAddItemClick: (MenuData) -> Boolean,
    onDeleteItemClick: (MenuData) -> Boolean,
): AdapterDelegate<List<MenuData>> = adapterDelegate<MenuData, MenuData>(IdRes.itemProductRecommendation) {
    // The delegate block runs once for each view holder it creates, so the view lookups in
    // bindItemsViews are not repeated when a holder is rebound.
    bindItemsViews(onItemClick, initItemsCount, onAddItemClick, onDeleteItemClick, this)
}

/**
 * Finds every child view once and captures it in the bind lambda, which then runs for each item
 * bound to this holder.
 */
private fun bindItemsViews(onItemClick: (MenuData) -> Unit, initItemsCount: (MenuData) -> Int, onAddItemClick: (MenuData) -> Boolean, onDeleteItemClick: (MenuData) -> Boolean, holder: AdapterDelegateViewHolder<MenuData>) {
    val productImage = holder.findViewById<ShapeableImageView>(ShimmerListIds.productImage)
    val productName = holder.findViewById<TextView>(ShimmerListIds.productName)
    val promoIcon = holder.findViewById<TextView>(ShimmerListIds.promoIcon)
    val itemCounter = holder.findViewById<ItemCounterView>(ShimmerListIds.itemCounter)
    val counterView = holder.findViewById<AnimatedCounterView>(ShimmerListIds.counterView)
    val stockLimit: TextView = holder.itemView.findViewById(ShimmerListIds.stockLimit)

    // data is the payload list from the adapter; bindItem receives it, but every value it shows
    // comes from holder.item.
    holder.bind { data ->
        bindItem(
            counterView = counterView,
            productImage = productImage,
            holder = holder,
            promoIcon = promoIcon,
            productName = productName,
            itemCounter = itemCounter,
            onItemClick = onItemClick,
            initItemsCount = initItemsCount,
            onAddItemClick = onAddItemClick,
            onDeleteItemClick = onDeleteItemClick,
            stockLimit = stockLimit,
            data = data
        )
    }
}

private fun bindItem(
    counterView: AnimatedCounterView,
    productImage: ShapeableImageView,
    holder: AdapterDelegateViewHolder<MenuData>,
    promoIcon: TextView,
    productName: TextView,
    itemCounter: ItemCounterView,
    onItemClick: (MenuData) -> Unit,
    initItemsCount: (MenuData) -> Int,
    onAddItemClick: (MenuData) -> Boolean,
    onDeleteItemClick: (MenuData) -> Boolean,
    stockLimit: TextView,
    data: List<Any>
) {
    // The counter is reset on every bind, before any click handler can start a new count animation
    // for this item.
    counterView.reset()
    // Only the first image is loaded; with an empty list firstOrNull gives null, and Glide then
    // shows the placeholder ColorDrawable built from the ResIdFifth color.
    Glide.with(productImage)
        .load(holder.item.images.firstOrNull())
        .placeholder(ColorDrawable(ContextCompat.getColor(productImage.context, ResIdFifth.resIdFifthA)))
        .into(productImage)

    // The promo icon appears only when isPricedOrSpecial holds; GONE also removes its space from
    // the layout.
    promoIcon.visibility = if (holder.item.isPricedOrSpecial()) View.VISIBLE else View.GONE
    productName.text = holder.item.name

    // The listener is set again on every bind and reads holder.item only when the click happens,
    // so it always refers to the item bound at that moment.
    holder.itemView.setOnSafeClickListener { view ->
        handleItemClick(onItemClick, holder, view)
    }

    // Both branches set the counter's visibility explicitly, because a recycled holder may still
    // show the state left by its previous item.
    if (holder.item.canAdd) {
        itemCounter.visibility = View.VISIBLE
        itemCounter.bind(
            quantityPerOneItem = holder.item,
            onAddClick = { menu ->
                handleAddClick(initItemsCount, counterView, holder, onAddItemClick, menu)
            },
            onAddClickWithAnimation = { menu, count ->
                handleAddWithAnimation(initItemsCount, counterView, holder, itemCounter, onAddItemClick, menu, count)
            },
            onDeleteClick = { menu, count ->
                handleDeleteClick(initItemsCount, counterView, holder, onDeleteItemClick, menu, count)
            },
            onBind = { menu ->
                applyStockLimit(initItemsCount, stockLimit, menu)
            },
        )
    } else {
        itemCounter.visibility = View.GONE
        // Items that cannot be added show no stock text, so text left by an earlier item is
        // cleared.
        stockLimit.text = ""
    }
}

private fun handleItemClick(onItemClick: (MenuData) -> Unit, holder: AdapterDelegateViewHolder<MenuData>, it: View) =
    onItemClick(holder.item)

private fun handleAddClick(initItemsCount: (MenuData) -> Int, counterView: AnimatedCounterView, holder: AdapterDelegateViewHolder<MenuData>, onAddItemClick: (MenuData) -> Boolean, menu: MenuData) {
    // The new quantity is the cart count plus one; e.g. a count of 2 at price 250 animates to 3
    // and a formatted total of 750.
    val quantity = initItemsCount(menu) + 1
    // The count animates only when additionalRequired is 0; in every case onAddItemClick still
    // runs, and its Boolean result is not used here.
    if (menu.additionalRequired == 0)
        counterView.animateCount(
            quantity, quantity.times(menu.price).formatPriceDecimal(holder.context), 2000L
        )
    onAddItemClick(menu)
}

private fun handleAddWithAnimation(
    initItemsCount: (MenuData) -> Int,
    counterView: AnimatedCounterView,
    holder: AdapterDelegateViewHolder<MenuData>,
    itemCounter: ItemCounterView,
    onAddItemClick: (MenuData) -> Boolean,
    menu: MenuData,
    count: Int
): Boolean {
    // isWithinMaxQuantity is checked against the count after adding; e.g. 4 in the cart checks 5.
    // The add callback runs whether or not the check passes, and its result goes back to
    // ItemCounterView.
    val quantity = initItemsCount(menu) + 1
    if (menu.isWithinMaxQuantity(quantity))
        counterView.animateCount(quantity, (quantity * menu.price).formatPriceDecimal(holder.context), 2000L)
    // The ResIdFourth animation plays on the counter view only while its isAnimating flag is true.
    if (itemCounter.isAnimating) itemCounter.startAnimation(AnimationUtils.loadAnimation(holder.context, ResIdFourth.resIdFourth))
    return onAddItemClick(menu)
}

private fun handleDeleteClick(
    initItemsCount: (MenuData) -> Int,
    counterView: AnimatedCounterView,
    holder: AdapterDelegateViewHolder<MenuData>,
    onDeleteItemClick: (MenuData) -> Boolean,
    menu: MenuData,
    quantity: Int
): Boolean {
    // The new count comes from initItemsCount, not from the quantity argument; e.g. 3 in the cart
    // at price 100 animates to 2 and a total of 200.
    val newQuantity = initItemsCount(menu) - 1
    counterView.animateCount(newQuantity, (newQuantity * menu.price).formatPriceDecimal(holder.context), 2000L)
    return onDeleteItemClick(menu)
}

private fun applyStockLimit(initItemsCount: (MenuData) -> Int, stockLimit: TextView, menu: MenuData): Int {
    // The remaining stock shown is stock minus what is already in the cart; e.g. stock 10 with 4
    // in cart shows 6. With no stock count, the text is cleared.
    val quantity = initItemsCount(menu)
    // When the stock count is null, the limit text is cleared, so a recycled view does not keep
    // the text from an earlier item.
    menu.stockCount?.let { stock ->
        setStockLimitText(stock - quantity, stockLimit)
    } ?: run { stockLimit.text = "" }
    // Returns the same cart count used for the stock text to the onBind caller in ItemCounterView.
    return quantity
}

// Delegate that binds each item through a ProductCardCompactView.
private fun newProductCardDelegate(
    initItemsCount: (MenuData) -> Int,
    onItemClick: (MenuData) -> Unit,
    onAddItemClick: (MenuData) -> Boolean,
    onDeleteItemClick: (MenuData) -> Boolean,
): AdapterDelegate<List<MenuData>> = adapterDelegate<MenuData, MenuData>(IdRes.itemNewProductCard) {
    // One binder per holder; it is unbound when the holder is recycled.
    val binder = ProductCardCompactView(itemView)
    // The binder receives the current item on every bind, with initItemsCount passed through as
    // the cart-count lookup and showCount always true.
    bind { _ ->
        binder.bind(
            menuData         = item,
            onProductClick   = onItemClick,
            onAddProduct     = onAddItemClick,
            onRemoveProduct  = onDeleteItemClick,
            getCartCountByItemId = initItemsCount,
            showCount        = true
        )
    }
    onViewRecycled {
        binder.unbind()
    }
}
