/*
 * Carousel item that shows one popular brand's image, name and delivery time, and reports taps
 * with the brand and its position to an optional listener. The brand itself serves as the item's
 * key.
 */
package com.calleria.merchant.presentation.adapter

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.carousel.AdapterItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.utils.setOnSafeClickListener
import databinding.PopularBrandItemBinding
import app.fee.PopularBrand
import res.AppResources
import res.LayoutIds

class PopularBrandItem(
    val data: PopularBrand,
    private val clickListener: ((PopularBrand, Int) -> Unit)? = null
) :
    AdapterItem(LayoutIds.POPULAR_BRAND_ITEM) {
    private fun onItemClick(position: Int, view: View) {
        // Does nothing when no listener was given.
        clickListener?.invoke(data, position)
    }

    override fun getKey(): PopularBrand = data

    override fun bind(view: View, position: Int, payloads: List<Any>?) {
        // The binding is created again from the recycled view on each bind.
        val holder = PopularBrandItemBinding.bind(view)
        // Image load errors are swallowed so the name and delivery time still bind.
        runCatching {
            Glide.with(holder.root)
                .load(data.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(ColorDrawable(ContextCompat.getColor(holder.root.context, AppResources.COLOR_GRADES)))
                .into(holder.image)
        }
        holder.name.text = data.name
        val deliveryTime = "${data.estimatedDeliveryTimeValue} ${data.estimatedDeliveryTimeUnit}"
        holder.deliveryTime.visibility =
            if (deliveryTime.isBlank()) View.INVISIBLE else View.VISIBLE
        holder.deliveryTime.text = deliveryTime

        // The listener is replaced on every bind so a click reports the current position.
        holder.root.setOnSafeClickListener { onItemClick(position, it) }
    }
}
