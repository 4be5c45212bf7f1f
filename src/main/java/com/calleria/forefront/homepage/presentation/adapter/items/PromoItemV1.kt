/*
 * Renders one promo banner: Glide loads the image over a solid placeholder colour, and the title
 * becomes the image's content description for accessibility services. A click passes the promo and
 * its bind-time adapter position to onItemClick, if it is set.
 */
package com.calleria.forefront.homepage.presentation.adapter.items

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.calleria.forefront.Colors
import com.calleria.forefront.ResourceIds
import com.calleria.ui.base.adapter.BaseAdapterItem
import com.calleria.utils.setSafeClickListener
import itembinding.PromoItemBinding
import app.merchant.Promo

@Suppress("MagicNumber")
class PromoItemV1(
    val data: Promo,
    var onItemClick: ((Promo, Int) -> Unit)? = null
) : BaseAdapterItem(ResourceIds.promoItemV1) {

    override fun getModelIdentifier() = data

    override fun renderView(view: View, position: Int, payload: List<Any>?) {
        val binding = PromoItemBinding.bind(view)
        binding.promoImage.contentDescription = data.title
        runCatching {
            // No disk cache strategy is set here, unlike the brand and service rows, so Glide's
            // default applies; runCatching drops any failure while starting the load.
            Glide.with(binding.root)
                .load(data.imageUrl)
                .placeholder(
                    ColorDrawable(
                        ContextCompat.getColor(
                            binding.root.context, Colors.imagePlaceholder
                        )
                    )
                )
                .into(binding.promoImage)
        }
        binding.root.setSafeClickListener {
            onItemClick?.invoke(data, position)
        }
    }
}
