/*
 * Builds a list adapter delegate that shows each order line as its product image. The image loads
 * through Glide, with the same placeholder shown while loading and on failure, and is greyed out
 * when the line's product is inactive.
 */
package com.albevo.feature_order_history.presentation.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import orders.Order
import ui.binding2.ImageItemBinding
import uikit.R

fun getOrderProductDelegate(): AdapterDelegate<List<Order.OrderLine>> = adapterDelegateViewBinding<Order.OrderLine, Order.OrderLine, ImageItemBinding>({ layoutInflater, parent ->
    ImageItemBinding.inflate(layoutInflater, parent, false)
}) {
    // Runs on every bind, including for recycled views, so the grayscale must be cleared as well
    // as applied.
    bind {
        binding.root
            .also { imageView ->
                Glide.with(imageView)
                    .load(item.productImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.product_image_placeholder)
                    .error(R.drawable.product_image_placeholder)
                    .into(imageView)
            }
            .run {
                // Inactive products are shown greyed out
                if (!item.isActive) applyGrayscale() else clearGrayscale()
            }
    }
}
private fun ImageView.applyGrayscale() = also { imageView ->
    val matrix = ColorMatrix().also { it.setSaturation(0f) }
    imageView.colorFilter = ColorMatrixColorFilter(matrix)
    // 128 of 255 draws the image at about half opacity.
    imageView.imageAlpha = 128
}
/**
 * Resets exactly the two properties that applyGrayscale changes.
 */
private fun ImageView.clearGrayscale() = also { imageView ->
    imageView.imageAlpha = 255
    imageView.colorFilter = null
}
