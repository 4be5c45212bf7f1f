/*
 * Fills three card layouts from merchant data: a full merchant card and two item cards. Each
 * binder loads the image with Glide, using the same placeholder drawable while loading and on
 * error. It then fills the text fields and shows either the time label or the separator, never
 * both. Finally it sets a safe click listener on the root that hands the bound object to the
 * caller's onClick.
 */
package com.calleria.core.merchant.ui

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.core.merchant.AddressDefaults
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.setTextOrHide
import com.calleria.utils.setOnSafeClickListener
import app.ui.merchant.ProductCardBinding
import app.ui.merchant.ShapedCellBinding
import app.ui.merchant.ShapedItemBinding

/**
 * Availability comes from the caller rather than the merchant, and the label and separator always
 * get opposite visibility.
 */
@SuppressLint("SetTextI18n")
fun ProductCardBinding.bindMerchantCard(merchant: Merchant, isAvailable: Boolean, onClick: (Merchant) -> Unit) {
    // Only exceptions thrown while starting the request are caught; a failed download falls
    // through to the error drawable instead.
    try {
        // DiskCacheStrategy.DATA caches the original downloaded data rather than transformed
        // copies.
        Glide.with(avatar).load(merchant.imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(AddressDefaults.out_of_stock_placeholder)
            .error(AddressDefaults.out_of_stock_placeholder)
            .into(avatar)
    } catch (throwable: Throwable) {
        // image loading failures are ignored
    }

    primaryText.text = merchant.name
    // joinToString separates the tags with ", ", so ["Pizza", "Pasta"] shows as "Pizza, Pasta".
    secondaryText.text = merchant.tags.joinToString()
    label.text = merchant.timeStr
    label.isVisible = isAvailable
    separator.isVisible = !isAvailable
    root.setOnSafeClickListener { view -> dispatchMerchantClick(onClick, merchant, view) }
}

@SuppressLint("SetTextI18n")
fun ShapedItemBinding.bindMerchantItemCard(merchant: MerchantItem, onClick: (MerchantItem) -> Unit) {
    try {
        Glide.with(image).load(merchant.imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(AddressDefaults.out_of_stock_placeholder)
            .error(AddressDefaults.out_of_stock_placeholder)
            .into(image)
    } catch (throwable: Throwable) {
        // image loading failures are ignored
    }

    subtitle.text = merchant.name
    badge.text = merchant.tags.joinToString()
    // For example, timeValue 25 and timeUnit "min" give "25 min".
    label.text = "${merchant.timeValue} ${merchant.timeUnit}"
    label.isVisible = merchant.isOpen()
    // The rating is passed as null when the merchant has none.
    caption.setTextOrHide(merchant.rating?.toString())
    separator.isVisible = !merchant.isOpen()
    root.setOnSafeClickListener { view -> dispatchCompactItemClick(onClick, merchant, view) }
}

/**
 * The compact variant shows neither tags nor rating, only the name and time.
 */
@SuppressLint("SetTextI18n")
fun ShapedCellBinding.bindCompactMerchantCard(merchant: MerchantItem, onClick: (MerchantItem) -> Unit) {
    try {
        Glide.with(image).load(merchant.imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(AddressDefaults.out_of_stock_placeholder)
            .error(AddressDefaults.out_of_stock_placeholder)
            .into(image)
    } catch (throwable: Throwable) {
        // image loading failures are ignored
    }

    badge.text = merchant.name
    label.text = "${merchant.timeValue} ${merchant.timeUnit}"
    label.isVisible = merchant.isOpen()
    separator.isVisible = !merchant.isOpen()
    root.setOnSafeClickListener { view -> dispatchItemClick(onClick, merchant, view) }
}

private fun dispatchItemClick(onClick: (MerchantItem) -> Unit, merchant: MerchantItem, view: View) {
    onClick.invoke(merchant)
}

private fun dispatchCompactItemClick(onClick: (MerchantItem) -> Unit, merchant: MerchantItem, view: View) {
    onClick.invoke(merchant)
}

private fun dispatchMerchantClick(onClick: (Merchant) -> Unit, merchant: Merchant, view: View) {
    onClick.invoke(merchant)
}
