/*
 * Shows one banner image in a RecyclerView row and reports taps on it through the callback given
 * at construction. The companion create inflates the banner layout and passes in the callback,
 * which init attaches to the image once per holder. bind only starts a Glide load of the item's
 * imageUrl, with a placeholder drawable made from the placeholder colour that fills the image
 * until the load finishes.
 */
package com.calleria.merchantPage.presentation.categoryPage.adapter

import resources.ColorIds
import resources.LayoutIds
import resources.ViewIds
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calleria.utils.ColorUtils
import com.calleria.utils.defer
import com.calleria.utils.setSafeClickListener
import com.albevo.product_card.ProductCardItem

class BannerViewHolder(itemView: View, onBannerClicked: () -> Unit) :
    RecyclerView.ViewHolder(itemView) {

    private val imageView = itemView.findViewById<ImageView>(ViewIds.bannerImage)

    companion object {
        fun create(parent: ViewGroup, onBannerClicked: () -> Unit): BannerViewHolder {
            return BannerViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    LayoutIds.bannerItem, parent, false
                ),
                onBannerClicked
            )
        }

    }

    /**
     * The placeholder is a ColorDrawable built from the placeholder colour in the image view's
     * context, and bind reads it only through the placeholder delegate below.
     */
    private val placeholderLazy = defer {
        ColorDrawable(
            ColorUtils.getColor(
                imageView,
                ColorIds.placeholderColor
            )
        )
    }

    private val placeholder by placeholderLazy

    init {
        imageView.setSafeClickListener {
            onBannerClicked()
        }
    }

    /**
     * Glide.with(imageView) ties the request to the view, so rebinding a recycled holder replaces
     * the earlier load into the same ImageView.
     */
    fun bind(listItem: ProductCardItem) {
        Glide.with(imageView)
            .load(listItem.imageUrl)
            .placeholder(placeholder)
            .into(imageView)
    }
}
