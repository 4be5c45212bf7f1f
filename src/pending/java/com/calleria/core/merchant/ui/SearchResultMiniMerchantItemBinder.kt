/*
 * Three overloads render mini, full and compact merchant rows in the same order: image load
 * wrapped in runCatching, name, delivery time, grey overlay and a root click. The time is visible
 * only while open, and the grey overlay only while closed. The mini row takes open state from its
 * caller and a ready time string from Merchant, while the other two read isOpen from the
 * MerchantItem and build "value unit" text.
 */
package com.calleria.core.merchant.ui

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.core.merchant.MerchantColorIds
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.setTextOrHide
import com.calleria.utils.setSafeClickListener
import databinding.CompactMerchantItemBinding
import databinding.MerchantItemBinding
import databinding.MiniMerchantItemBinding

/**
 * Renderers for the mini, full and compact merchant item layouts, overloaded
 * on the view-binding type.
 */
@SuppressLint("SetTextI18n")
internal fun MiniMerchantItemBinding.renderView(
    merchant: Merchant,
    isOpen: Boolean,
    onClick: (Merchant) -> Unit
) {
    runCatching {
        Glide.with(image)
            .load(merchant.imageUrl())
            .diskCacheStrategy(DiskCacheStrategy.c)
            .f0(MerchantColorIds.imagePlaceholder)
            .m(MerchantColorIds.imagePlaceholder)
            .into(image)
    }
    name.text = merchant.name
    details.text = merchant.cuisines().joinToString()
    deliveryTime.text = merchant.deliveryTime()
    // Open state comes from the isOpen parameter here, not from the merchant.
    deliveryTime.isVisible = isOpen
    greyOut.isVisible = !isOpen
    root.setSafeClickListener { onClick(merchant) }
}

@SuppressLint("SetTextI18n")
internal fun MerchantItemBinding.renderView(
    merchant: MerchantItem,
    onClick: (MerchantItem) -> Unit
) {
    runCatching {
        Glide.with(image)
            .load(merchant.imageUrl())
            .diskCacheStrategy(DiskCacheStrategy.c)
            .f0(MerchantColorIds.imagePlaceholder)
            .m(MerchantColorIds.imagePlaceholder)
            .into(image)
    }
    name.text = merchant.name
    details.text = merchant.cuisines().joinToString()
    // Joins value and unit with one space, so 25 and "min" give "25 min"; this concatenation is
    // what SetTextI18n lint reports.
    deliveryTime.text = "${merchant.deliveryTimeValue()} ${merchant.deliveryTimeUnit()}"
    deliveryTime.isVisible = merchant.isOpen()
    // toString runs only on a non-null rating, so a null rating reaches setTextOrHide as null
    // rather than as the text "null".
    merchantRating.setTextOrHide(merchant.rating()?.toString())
    greyOut.isVisible = !merchant.isOpen()
    root.setSafeClickListener { onClick(merchant) }
}

@SuppressLint("SetTextI18n")
internal fun CompactMerchantItemBinding.renderView(
    merchant: MerchantItem,
    onClick: (MerchantItem) -> Unit
) {
    runCatching {
        Glide.with(image)
            .load(merchant.imageUrl())
            .diskCacheStrategy(DiskCacheStrategy.c)
            .f0(MerchantColorIds.imagePlaceholder)
            .m(MerchantColorIds.imagePlaceholder)
            .into(image)
    }
    // The compact row sets no cuisines or rating, only name and time.
    name.text = merchant.name
    deliveryTime.text = "${merchant.deliveryTimeValue()} ${merchant.deliveryTimeUnit()}"
    deliveryTime.isVisible = merchant.isOpen()
    greyOut.isVisible = !merchant.isOpen()
    root.setSafeClickListener { onClick(merchant) }
}
