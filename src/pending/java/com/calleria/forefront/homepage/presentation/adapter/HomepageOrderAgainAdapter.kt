/*
 * Builds an adapter delegate that binds MerchantItem tiles and sizes the main image from the item
 * count. Parent width and padding are captured when a tile is inflated, into variables shared by
 * every view holder of this delegate, and are read again on each bind. Clicks report the item
 * together with its adapter position.
 */
package com.calleria.forefront.homepage.presentation.adapter

import android.view.ViewGroup
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.merchant.presentation.category.adapter.bindItem
import com.calleria.store.UserStore
import com.calleria.utils.dpToPxInt
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.ui.merchant.ProductTileBinding

fun homepageOrderAgainItemAdapterDelegate(
    onMerchantClicked: (MerchantItem, Int) -> Unit,
    onFavouriteClicked: (MerchantItem) -> Unit,
    getCount: () -> Int,
    userStore: UserStore,
) = run {
    // Overwritten on each inflation, so binds use the most recently inflated parent's values.
    var parentWidth = 0
    var parentPaddingLeft = 0
    var parentPaddingRight = 0
    adapterDelegateViewBinding<MerchantItem, MerchantItem, ProductTileBinding>(
        { inflater, parent ->
            parentWidth = parent.measuredWidth
            parentPaddingLeft = parent.paddingLeft
            parentPaddingRight = parent.paddingRight
            ProductTileBinding.inflate(inflater, parent, false)
        }
    ) {
        bind {
            val count = getCount()
            val marginEnd = (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
            val marginStart = (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
            // A single item fills the parent's inner width, otherwise the image gets a fixed width
            binding.merchantMainImage.layoutParams = (binding.merchantMainImage.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Example: a 1080 px parent with 24 px padding on each side and 16 px tile margins
                // on each side gives 1000 px. With two or more items the width is 262 dp in
                // pixels.
                width = if (count == 1) parentWidth - marginEnd - marginStart - parentPaddingLeft - parentPaddingRight
                else dpToPxInt(262)
            }
            binding.bindItem(
                item = item,
                onMerchantClicked = {
                    onMerchantClicked(item, bindingAdapterPosition)
                },
                onFavouriteClicked = onFavouriteClicked,
                userStore = userStore,
            )
        }
    }
}
