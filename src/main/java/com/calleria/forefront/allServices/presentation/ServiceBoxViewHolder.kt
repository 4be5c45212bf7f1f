/*
 * Binds one ProductTile into a media card laid out by a FlexboxLayoutManager. The card's width
 * share comes from the aspect ratio times the tile's count, and a click reports the tile with a
 * 1-based position. A blank productId shows only the thumbnail image; otherwise the productId
 * appears as caption text and the image goes into the badge.
 */
package com.calleria.forefront.allServices.presentation

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.targeting.ProductTile
import app.ui.binding6.MediaCardBinding
import com.bumptech.glide.Glide
import com.calleria.forefront.EstimationTip
import com.calleria.utils.setOnSafeClickListener
import com.google.android.flexbox.FlexboxLayoutManager

class ServiceBoxViewHolder(
  private val binding: MediaCardBinding,
  private var aspectRatio: Float,
  private val onServiceBoxClickListener: (ProductTile, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(data: ProductTile) {
    val flexLayoutParams =
      FlexboxLayoutManager.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
    // Flex basis is a fraction of the line width: with aspectRatio 0.33 and count 2 the card takes
    // 0.66 of the row.
    flexLayoutParams.flexBasisPercent = aspectRatio * data.count
    binding.root.layoutParams = flexLayoutParams

    binding.card.setOnSafeClickListener {
      // The position is read when the click happens, not at bind time, so it follows later moves.
      // NO_POSITION (-1) would be reported as 0.
      onServiceBoxClickListener.invoke(data, bindingAdapterPosition + 1)
    }

    // Each branch sets all three visibility flags, because a recycled holder may still carry the
    // other branch's state.
    if (data.productId.isNullOrEmpty()) {
      binding.captionText.isVisible = false
      binding.badge.isVisible = false
      binding.thumbnail.isVisible = true

      // Any exception thrown while starting the Glide load is dropped, leaving the view as it was.
      runCatching {
        Glide
          .with(binding.thumbnail)
          .load(data.image)
          .placeholder(EstimationTip.servicePlaceholder)
          .into(binding.thumbnail)
      }
    } else {
      binding.captionText.setText(data.productId)
      binding.captionText.isVisible = true
      binding.badge.isVisible = true
      binding.thumbnail.isVisible = false
      runCatching {
        Glide
          .with(binding.badge)
          .load(data.image)
          .placeholder(EstimationTip.servicePlaceholder)
          .into(binding.badge)
      }
    }
  }
}
