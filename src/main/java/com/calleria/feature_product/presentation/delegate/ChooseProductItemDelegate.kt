/*
 * Supplies two list adapter delegates for a product-choice screen: a loading row with no binding
 * logic and a full product row. For the full row, initViewHolder runs once per view holder,
 * creating the view binding and two lazily resolved colors. It then registers a bind step that
 * calls each bindX helper on the current item, and a recycle step that clears the counter
 * listeners. Bind and recycle alternate, so the listeners always capture the item from the latest
 * bind.
 */
package com.calleria.feature_product.presentation.delegate

import androidx.core.view.isVisible
import app.binding.ChooseProductItemBinding
import app.selection.ItemSelection
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.formatPriceDecimal
import com.calleria.setTextOrHide
import com.calleria.utils.lazyNone
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import app.menu.DelegateItem
import app.menu.FullProductChoiceInfo as ChooseProductItem
import app.menu.LoadingProductChoiceInfo as LoadingItem
import product.nav.ColorRes
import product.nav.DrawableRes
import product.nav.LayoutRes

/**
 * The layout is inflated with an empty setup block, so loading rows show only the layout's static
 * content.
 */
fun loadingChooseProductItemDelegate(): AdapterDelegate<List<@JvmSuppressWildcards DelegateItem>> {
    return adapterDelegate<LoadingItem, DelegateItem>(LayoutRes.loadingChooseProductItem) {}
}

fun chooseProductItemDelegate(
    onAddButtonClick: (ChooseProductItem) -> Unit,
    onDeleteButtonClick: (ChooseProductItem) -> Unit,
    getMaxCount: (Int) -> Int?,
): AdapterDelegate<List<@JvmSuppressWildcards DelegateItem>> {
    // getMaxCount is forwarded unchanged and called on every bind, so the limit it returns can
    // differ between binds.
    return adapterDelegate<ChooseProductItem, DelegateItem>(LayoutRes.chooseProductItem) {
        initViewHolder(onAddButtonClick, onDeleteButtonClick, getMaxCount, this)
    }
}

private fun initViewHolder(
    onAddButtonClick: (ChooseProductItem) -> Unit,
    onDeleteButtonClick: (ChooseProductItem) -> Unit,
    getMaxCount: (Int) -> Int?,
    viewHolder: AdapterDelegateViewHolder<ChooseProductItem>
) {
    // The binding is created once per view holder and reused for every later item bound into it.
    val binding = ChooseProductItemBinding.bind(viewHolder.itemView)
    // Both colors are wrapped in Lazy, so their resources are read only when a price is first
    // bound, not when the holder is created.
    val newPriceColor = lazyNone { newPriceColorOf(viewHolder) }
    val activeTextColor = lazyNone { activeTextColorOf(viewHolder) }

    viewHolder.bind { _ ->
        bindItem(
            viewHolder,
            binding,
            onAddButtonClick,
            onDeleteButtonClick,
            newPriceColor,
            activeTextColor,
            getMaxCount,
        )
    }
    // Clearing the listeners on recycle stops a parked row from calling back with the item it last
    // showed.
    viewHolder.onViewRecycled {
        unbindListeners(binding)
    }
}

private fun bindItem(
    viewHolder: AdapterDelegateViewHolder<ChooseProductItem>,
    binding: ChooseProductItemBinding,
    onAddButtonClick: (ChooseProductItem) -> Unit,
    onDeleteButtonClick: (ChooseProductItem) -> Unit,
    newPriceColor: Lazy<Int>,
    activeTextColor: Lazy<Int>,
    getMaxCount: (Int) -> Int?,
) {
    bindListeners(binding, onAddButtonClick, onDeleteButtonClick, viewHolder.item)
    bindImage(viewHolder, binding, viewHolder.item)
    bindTitle(binding, viewHolder.item)
    bindDescription(binding, viewHolder.item)
    bindSpecialRequest(binding, viewHolder.item)
    bindPrices(binding, viewHolder, newPriceColor, activeTextColor, viewHolder.item)
    bindSelection(binding, getMaxCount, viewHolder.item)
}

private fun bindListeners(
    binding: ChooseProductItemBinding,
    onAddButtonClick: (ChooseProductItem) -> Unit,
    onDeleteButtonClick: (ChooseProductItem) -> Unit,
    item: ChooseProductItem
) {
    // These lambdas capture the bound item, so they must be replaced on every bind; otherwise a
    // reused row would report its previous product.
    binding.counter.setOnAddButtonClickListener { onAddButtonClick(item) }
    binding.counter.setOnDeleteButtonClickListener { onDeleteButtonClick(item) }
}

private fun bindImage(
    viewHolder: AdapterDelegateViewHolder<ChooseProductItem>,
    binding: ChooseProductItemBinding,
    item: ChooseProductItem
) {
    // Only the first image is used. For an empty list, getOrNull yields a null model, and Glide
    // then shows the error drawable, which here is the same placeholder.
    Glide.with(viewHolder.context)
        .load(item.menuDataWithAddons.images.getOrNull(0))
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(DrawableRes.productImagePlaceholder)
        .error(DrawableRes.productImagePlaceholder)
        .into(binding.image)
}

private fun bindTitle(
    binding: ChooseProductItemBinding,
    item: ChooseProductItem
) {
    binding.title.setTextOrHide(item.menuDataWithAddons.name)
}

private fun bindDescription(
    binding: ChooseProductItemBinding,
    item: ChooseProductItem
) {
    binding.description.setTextOrHide(item.joinAdditionNames())
}

private fun bindSpecialRequest(
    binding: ChooseProductItemBinding,
    item: ChooseProductItem
) {
    binding.specialRequest.setTextOrHide(item.specialRequest)
}

private fun bindPrices(
    binding: ChooseProductItemBinding,
    viewHolder: AdapterDelegateViewHolder<ChooseProductItem>,
    newPriceColor: Lazy<Int>,
    activeTextColor: Lazy<Int>,
    item: ChooseProductItem
) {
    // Sum of the prices of the selected addition options
    val additionsCost = item.menuDataWithAddons.additionalData.orEmpty()
        .asSequence()
        .flatMap { addition -> addition.data }
        .filter { modifierOption -> item.choiceItemIds.contains(modifierOption.additionalOptionId) }
        .sumOf { additionalData -> additionalData.price }

    // For example, a base of 5.00 with option A at 1.50 selected and option B at 2.00 not in
    // choiceItemIds gives 6.50. Null additionalData adds 0.
    val totalPrice = item.menuDataWithAddons.price + additionsCost

    binding.price.text = formatPriceDecimal(totalPrice, viewHolder.context)
    // When priceOld is present, the total uses the newPrice color beside the old price; otherwise
    // it uses the activeText color.
    binding.price.setTextColor(
        if (item.menuDataWithAddons.priceOld != null)
            newPriceColor.value
        else
            activeTextColor.value
    )

    // Text and visibility both follow priceOld, so a row reused from an item with an old price
    // does not keep it.
    binding.priceOld.text = item.menuDataWithAddons.priceOld?.let { formatPriceDecimal(it, viewHolder.context) }
    binding.priceOld.isVisible = item.menuDataWithAddons.priceOld != null
}

private fun bindSelection(
    binding: ChooseProductItemBinding,
    getMaxCount: (Int) -> Int?,
    item: ChooseProductItem
) {
    // The max count is looked up with the current quantity as its argument, and a null result is
    // passed into ItemSelection unchanged.
    binding.counter.applySelection(ItemSelection(item.quantity, getMaxCount(item.quantity), true))
}

/**
 * This is called only from the recycle step; bindListeners installs fresh listeners on the next
 * bind.
 */
private fun unbindListeners(binding: ChooseProductItemBinding) {
    binding.counter.setOnAddButtonClickListener(null)
    binding.counter.setOnDeleteButtonClickListener(null)
}

/**
 * Only the Lazy created in initViewHolder calls this, when the price color is first needed.
 */
private fun newPriceColorOf(viewHolder: AdapterDelegateViewHolder<ChooseProductItem>): Int {
    return viewHolder.getColor(ColorRes.newPrice)
}

private fun activeTextColorOf(viewHolder: AdapterDelegateViewHolder<ChooseProductItem>): Int {
    return viewHolder.getColor(ColorRes.activeText)
}
