/*
 * Binds one Brand into a list row: Glide loads the logo over a solid placeholder colour, the name
 * is set, and a delivery time is built from the brand's value and unit. The click passes the brand
 * and its adapter position to onItemClick. That callback is mutable, so it can be set after
 * construction, and when it is null a click does nothing.
 */
package com.calleria.forefront.homepage.presentation.adapter.items

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.fee.Brand
import com.calleria.forefront.Colors
import com.calleria.forefront.ResourceIds
import com.calleria.ui.base.adapter.BaseAdapterItem
import com.calleria.utils.setSafeClickListener
import branditembinding.BrandItemBinding

@Suppress("MagicNumber")
class BrandItemV1(
    val data: Brand,
    var onItemClick: ((Brand, Int) -> Unit)? = null
) : BaseAdapterItem(ResourceIds.brandItemV1) {

    override fun getModelIdentifier() = data

    @SuppressLint("SetTextI18n")
    override fun renderView(view: View, position: Int, payload: List<Any>?) {
        val binding = BrandItemBinding.bind(view)
        // runCatching swallows any exception thrown while starting the image request, so the rest
        // of the row still binds.
        runCatching {
            Glide.with(binding.root)
                .load(data.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(
                    ColorDrawable(
                        ContextCompat.getColor(
                            binding.root.context, Colors.imagePlaceholder
                        )
                    )
                )
                .into(binding.logo)
        }
        binding.brandName.text = data.name
        // The unit is appended to the time as it is, even when missing
        val deliveryTimeText = data.estimatedDeliveryTimeValue?.let { time -> "$time ${data.estimatedDeliveryTimeUnit}" }
        // isInvisible keeps the view's layout space; a null time value gives null text here, and
        // the view is hidden.
        binding.deliveryTime.isInvisible = deliveryTimeText.isNullOrBlank()
        binding.deliveryTime.text = deliveryTimeText
        binding.root.setSafeClickListener {
            // The position is the one captured when this row was bound.
            onItemClick?.invoke(data, position)
        }
    }
}
