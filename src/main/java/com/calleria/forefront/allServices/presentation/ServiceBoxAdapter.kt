package com.calleria.forefront.allServices.presentation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.targeting.ProductTile
import app.ui.binding6.MediaCardBinding
import com.calleria.layoutInflaterOf
import listutils.replaceAll

class ServiceBoxAdapter(
  private val onServiceBoxClickListener: (ProductTile, Int) -> Unit
) : RecyclerView.Adapter<ServiceBoxViewHolder>() {

  private val items = mutableListOf<ProductTile>()

  /**
   * Read only when a view holder is created; changing it later does not affect holders already
   * built.
   */
  private var imageAspectRatio: Float = 0.33f

  override fun onBindViewHolder(holder: ServiceBoxViewHolder, position: Int) {
    holder.bind(items[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceBoxViewHolder {
    return ServiceBoxViewHolder(
      MediaCardBinding.inflate(parent.layoutInflaterOf()),
      imageAspectRatio,
      onServiceBoxClickListener
    )
  }

  override fun getItemCount(): Int = items.size

  /**
   * Call before items are bound, since existing holders keep the ratio they were constructed with.
   */
  fun setImageAspectRatio(ratio: Float) {
    imageAspectRatio = ratio
  }

  fun replaceItems(newItems: List<ProductTile>) {
    val removedCount = items.size - newItems.size
    items.replaceAll(newItems)
    // Notifies the new range as changed, and rows past newItems.size as removed when the list
    // shrinks; if it grows, rows past the old size are reported as changed rather than inserted.
    notifyItemRangeChanged(0, newItems.size)
    if (removedCount > 0) notifyItemRangeRemoved(newItems.size, removedCount)
  }
}
