/*
 * Builds two adapter delegates for a list of AddCarPlateEffect entries. One draws a placeholder
 * strip for RecommendationValvabexLoadingUiItem, and the other draws a compact product card for
 * RecommendationValvabexDataUiItem. Each delegate is picked by an instance check on the item,
 * inflates its binding without attaching it to the parent, and forces the root to the width passed
 * in. The data card splits its drawing into small bind steps. A plain bind runs all of them, while
 * a partial bind runs only the step for each CartItemPayload. Click, count and interceptor
 * callbacks are set on every bind and cleared when the view is recycled.
 */
package com.obnerel.albevo.valvabex.presentation.delegate

import adapterdelegates.AdapterDelegate
import adapterdelegates.binding.AdapterDelegate2
import adapterdelegates.binding.AdapterDelegateViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.binding6.CompactProductCardBinding
import app.binding6.ImageStripBinding
import app.cart6.isPositive
import app.cart6.lineTotal
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.NumberFormatUtil
import com.calleria.setTextOrHide
import com.calleria.utils.lazyNone
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.strikethrough
import com.albevo.product_card.CardFlags
import valvabex.AddCarPlateEffect
import valvabex.RecommendationValvabexDataUiItem
import valvabex.RecommendationValvabexLoadingUiItem
import valvabex.getRecommendationDeliveryDays
import valvabex.getRecommendationItemStockInfo
import evteto.ValvabexRecommendationItem
import com.obnerel.albevo.valvabex.presentation.delegate.CartItemPayload

/**
 * The given width replaces whatever layout width the inflated strip had, once per created view.
 */
fun recommendationItemLoadingDelegate(width: Int): AdapterDelegate<List<AddCarPlateEffect>> {
    return AdapterDelegate2(
        { li, parent -> ImageStripBinding.inflate(li, parent, false) },
        { item, _, _ -> item is RecommendationValvabexLoadingUiItem },
        {
            binding.root.updateLayoutParams { this.width = width }
        },
        { LayoutInflater.from(it.context) }
    )
}

/**
 * Clicks, plus-click interception and counter changes go to the caller with the wrapped
 * ValvabexRecommendationItem, except onItemClick, which gets the whole UI item.
 */
fun recommendationItemDataDelegate(
    width: Int,
    onItemClick: (RecommendationValvabexDataUiItem) -> Unit,
    onInterceptPlusClick: (ValvabexRecommendationItem) -> Boolean,
    onCountChanged: (ValvabexRecommendationItem, old: Int, new: Int) -> Unit,
): AdapterDelegate<List<AddCarPlateEffect>> {
    return AdapterDelegate2(
        { li: LayoutInflater, parent: ViewGroup -> CompactProductCardBinding.inflate(li, parent, false) },
        { item, _, _ -> item is RecommendationValvabexDataUiItem },
        {
            // Both colors are resolved at most once per view holder, on first use in bindPrices,
            // and are reused on later binds.
            val priceColor: Lazy<Int> = lazyNone { getColor(R.color.color_black_100) }
            val discountedPriceColor: Lazy<Int> = lazyNone { getColor(R.color.color_orange_100) }

            // Each listener captures the item given here, so this must run on every bind;
            // otherwise a reused holder would report clicks and counts for the item it showed
            // before.
            fun bindItemListeners(item: RecommendationValvabexDataUiItem) {
                binding.root.setOnSafeClickListener { onItemClick(item) }

                // The getter calls onInterceptPlusClick each time the counter reads isHighlighted,
                // so the caller's answer is computed at the moment of that read, not stored at
                // bind time.
                binding.counter.setCounterClicksInterceptor(object : CardFlags {
                    override val isHighlighted: Boolean get() = onInterceptPlusClick(item.item)
                })
                binding.counter.setOnCountChangedListener { old, new ->
                    onCountChanged(item.item, old, new)
                }
            }

            fun bindEnabled(item: RecommendationValvabexDataUiItem) {
                binding.counter.isEnabled = item.isEditable
            }

            fun loadProductImage(item: RecommendationValvabexDataUiItem) {
                Glide.with(context)
                    .load(item.getRecommendationItemStockInfo().imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.c)
                    .f0(R.drawable.img_product_placeholder_160r8)
                    .m(R.drawable.img_product_placeholder_160r8)
                    .into(binding.productImage)
            }

            fun bindProductName(item: RecommendationValvabexDataUiItem) {
                binding.productName.setTextOrHide(item.getRecommendationItemStockInfo().name)
            }

            // Both branches show the same formatted price; they differ only in its color and in
            // whether the struck-through line total appears beside it.
            fun bindPrices(item: RecommendationValvabexDataUiItem) {
                val stockInfo = item.getRecommendationItemStockInfo()
                with(binding) {
                    if (stockInfo.isPositive()) {
                        nameText.text =
                            NumberFormatUtil.formatPriceDecimal(stockInfo.price, context)
                        nameText.setTextColor(discountedPriceColor.value)

                        oldPriceView.text = strikethrough(
                            NumberFormatUtil.formatPriceDecimal(stockInfo.lineTotal(), context)
                        )
                        oldPriceView.isVisible = true
                    } else {
                        nameText.text =
                            NumberFormatUtil.formatPriceDecimal(stockInfo.price, context)
                        nameText.setTextColor(priceColor.value)

                        // Clearing the text as well as hiding it keeps a recycled card from
                        // holding the previous item's old price.
                        oldPriceView.text = null
                        oldPriceView.isVisible = false
                    }
                }
            }

            // Example: stock 5 and a getRecommendationDeliveryDays value of 2 leave 3, so the
            // limit text shows 3; a difference of 4 or more, or of zero or less, hides it.
            fun bindStockLimit(item: RecommendationValvabexDataUiItem) {
                val minStock = item.getRecommendationDeliveryDays()
                val stock = item.getRecommendationItemStockInfo().stock
                val availableItemCountLeft = stock - minStock
                val canOrderMore = availableItemCountLeft in 1..3 // <= 3
                with(binding) {
                    if (canOrderMore) {
                        stockLimitView.text = getString(R.string.unavailable_items, availableItemCountLeft)
                        stockLimitView.isVisible = true
                    } else {
                        stockLimitView.isVisible = false
                    }
                    // The counter range is set from both values whether or not the limit text is
                    // shown.
                    counter.setRange(minStock, stock)
                }
            }

            // Maps one payload kind to the single bind step it affects, so a partial update
            // redraws only that part of the card.
            fun bindData(
                holder: AdapterDelegateViewBinding<RecommendationValvabexDataUiItem, CompactProductCardBinding>,
                item: RecommendationValvabexDataUiItem,
                change: CartItemPayload
            ) {
                when (change) {
                    is CartItemPayload.StatePayload -> bindEnabled(item)
                    is CartItemPayload.ImagePayload -> loadProductImage(item)
                    is CartItemPayload.NamePayload -> bindProductName(item)
                    is CartItemPayload.PricePayload -> bindPrices(item)
                    is CartItemPayload.QuantityPayload -> bindStockLimit(item)
                }
            }

            binding.root.updateLayoutParams { this.width = width } // перезаписываем ширину элемента

            /** payloads приходят спискам из списков */
            onBindPayloads { payloads ->
                val changes = payloads.mapNotNull { it as? List<Any> }
                    .flatten()
                    .filterIsInstance<CartItemPayload>()
                // Rebound on partial binds as well, so the closures always refer to the item
                // passed to this bind.
                bindItemListeners(item)

                // An empty list covers both a bind without payloads and payloads holding no
                // CartItemPayload; in either case every part of the card is drawn.
                if (changes.isEmpty()) {
                    bindEnabled(item)
                    loadProductImage(item)
                    bindProductName(item)
                    bindPrices(item)
                    bindStockLimit(item)
                } else {
                    // Payloads are applied in order, and a kind repeated in the list is bound
                    // again each time.
                    changes.forEach { change -> bindData(this, item, change) }
                }
            }

            // Clearing these drops the closures that captured the last bound item, so a recycled
            // view no longer calls back for it.
            onViewRecycled {
                with(binding) {
                    root.setOnClickListener(null)
                    counter.setCounterClicksInterceptor(null)
                    counter.setOnCountChangedListener(null)
                }
            }
        },
        { LayoutInflater.from(it.context) }
    )
}
