/*
 * Shows promotion banner images in a RecyclerView from a replaceable list of Menu entries. setData
 * swaps the list and redraws every row, while onBindViewHolder maps each position through
 * getRealPosition and getItem before the holder loads the image with Glide. Clicks go to the
 * listener from setOnItemClickListener, and recycled views drop their click handler.
 */
package com.calleria.merchantPage.presentation.commerce.view

import resources.ColorIds
import resources.LayoutIds
import resources.ViewIds
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calleria.core.merchant.entity.Menu
import com.calleria.utils.lazyNone
import com.google.android.material.imageview.ShapeableImageView

class PromotionBannerAdapter(
    private val context: Context,
    private val layoutRes: Int = LayoutIds.promotionBannerItem
) : RecyclerView.Adapter<PromotionBannerAdapter.PromotionBannerViewHolder>() {

    private val inflater by lazyNone { LayoutInflater.from(context) }

    private var listener: OnItemClickListener? = null

    private var items: List<Menu> = listOf()

    private fun getRealPosition(position: Int): Int {
        // Wraps a position into the list range: position 7 with 3 items gives 1, and an empty list
        // gives 0.
        return if (items.isEmpty()) 0 else position % items.size
    }

    override fun getItemCount(): Int {
        // Every branch equals the list size, so no extra wrapped positions are exposed.
        return when {
            items.isEmpty() -> 0
            items.size == 1 -> 1
            else -> items.size
        }
    }

    fun getItem(position: Int): Menu? {
        // Positions at or past the count return null; an empty list has count 0, so the modulo
        // below is never reached with a zero size.
        if (position >= itemCount) return null
        return items[position % items.size]
    }

    override fun onBindViewHolder(holder: PromotionBannerViewHolder, position: Int) {
        val item = getItem(getRealPosition(position)) ?: return
        holder.bind(item)
        // The callback gets the adapter position, paired with the item bound to it.
        holder.itemView.setOnClickListener { listener?.onItemClick(position, item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionBannerViewHolder {
        val view = inflater.inflate(layoutRes, parent, false)
        return PromotionBannerViewHolder(view)
    }

    override fun onViewRecycled(holder: PromotionBannerViewHolder) {
        super.onViewRecycled(holder)
        // Removes the handler so a recycled view keeps no reference to its previous item.
        holder.itemView.setOnClickListener(null)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<Menu>) {
        items = data
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    class PromotionBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ShapeableImageView = itemView.findViewById(ViewIds.bannerImage)

        fun bind(item: Menu) {
            // Any exception thrown while starting the Glide request is discarded by runCatching.
            runCatching {
                Glide.with(imageView)
                    .load(item.imageUrl)
                    .placeholder(ColorDrawable(ContextCompat.getColor(itemView.context, ColorIds.bannerBackground)))
                    .into(imageView)
            }
        }
    }
}
