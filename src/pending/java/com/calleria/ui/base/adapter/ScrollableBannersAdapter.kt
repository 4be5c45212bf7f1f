/*
 * Shows image banners loaded with Glide and reports taps to a BannerClickListener. setBanners
 * swaps the list and refreshes every row. Each bind loads the banner image with a colour
 * placeholder and attaches a click listener for that banner. Recycling removes the listener again.
 */
package com.calleria.ui.base.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calleria.ui.LayoutIds
import com.calleria.ui.UiDimens
import com.calleria.ui.ViewIds
import com.calleria.utils.DimensUtils
import com.calleria.utils.setSafeOnClickListener
import com.google.android.material.imageview.ShapeableImageView

class ScrollableBannersAdapter(
    private val context: Context,
) : RecyclerView.Adapter<ScrollableBannersAdapter.BannerViewHolder>() {
    var listener: BannerClickListener? = null

    private var banners: List<BannerItem> = emptyList()

    /**
     * Reduces a position modulo the list size, so with 3 banners position 4 becomes 1. An empty
     * list gives 0 and avoids division by zero.
     */
    private fun wrapIndex(position: Int): Int = if (banners.isEmpty()) 0 else position % banners.size

    /**
     * Returns null for any position at or past itemCount. With an empty list, itemCount is 0, so
     * the modulo is never reached.
     */
    fun getBanner(position: Int) = if (position < itemCount) banners[position % banners.size] else null

    override fun getItemCount(): Int = banners.size

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val banner = getBanner(wrapIndex(position)) ?: return

        // Any exception from the Glide request is swallowed, which leaves the image unset while
        // the rest of the binding continues.
        runCatching {
            Glide
                .with(holder.imageView)
                .load(banner.imageUrl())
                .placeholder(ColorDrawable(ContextCompat.getColor(context, UiDimens.placeholder)))
                .into(holder.imageView)
        }

        // The lambda captures the position and banner from bind time, so the listener is replaced
        // on every bind.
        holder.itemView.setSafeOnClickListener {
            listener?.onBannerClick(
                position = position,
                item = banner,
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder = BannerViewHolder(
        itemView = DimensUtils.inflate(
            /* viewGroup = */ parent,
            /* layoutRes = */ LayoutIds.itemScrollableBanner,
        ),
    )

    override fun onViewRecycled(holder: BannerViewHolder) {
        super.onViewRecycled(holder)

        // Clears the listener so a recycled view cannot report the banner it showed before.
        holder.itemView.setOnClickListener(null)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setBanners(data: List<BannerItem>) {
        // The list reference is stored as passed, not copied, so later changes by the caller
        // affect the adapter without a notify call.
        banners = data

        notifyDataSetChanged()
    }

    class BannerViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        val imageView: ShapeableImageView = itemView.findViewById(ViewIds.bannerImage)
    }
}
