/*
 * Feeds a RecyclerView with banner images. setItems swaps in the list and triggers a full rebind,
 * and onCreateViewHolder inflates the item layout. onBindViewHolder loads each item's image URL
 * with Glide over a placeholder colour, and wires a click handler that passes the item and its
 * position to whatever listener setItemClickListener stored.
 */
package app.carousel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.viewmodel.ColorAndDrawableIds
import app.base.viewmodel.LayoutRes
import app.base.viewmodel.ResourceIds
import com.bumptech.glide.Glide
import com.calleria.utils.inflateView
import com.calleria.utils.setOnSafeClickListener
import com.google.android.material.imageview.ShapeableImageView

class CarouselAdapter(private val context: Context) : RecyclerView.Adapter<CarouselAdapter.ImageViewHolder>() {

    private var items: List<BannerItem> = emptyList()
    private var itemClickListener: ItemClickListener? = null

    /**
     * Maps a position to a list index by remainder, so position 7 over 3 items gives 1. An empty
     * list yields 0 so the remainder never divides by zero.
     */
    private fun toDataIndex(position: Int): Int = if (items.isEmpty()) 0 else position % items.size

    fun getItem(position: Int): BannerItem? {
        return if (position < itemCount) items[toDataIndex(position)]
        else null
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val index = toDataIndex(position)
        // getItem returns null for a position at or past itemCount; binding then stops here and
        // leaves the holder's old image and click handler in place.
        val item = getItem(index) ?: return
        // Any exception thrown while starting the Glide load is caught and dropped, so binding
        // still goes on to set the click handler.
        runCatching {
            Glide.with(holder.imageView)
                .load(item.imageUrl)
                .placeholder(
                    ColorDrawable(
                        ContextCompat.getColor(context, ColorAndDrawableIds.placeholderColor)
                    )
                )
                .into(holder.imageView)
        }
		holder.itemView.setOnSafeClickListener {
			// The listener field is read at click time, so a listener set after binding still gets
			// clicks. With no listener set, a click does nothing.
			itemClickListener?.onItemClick(position, item)
		}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(parent.inflateView(LayoutRes.carouselItem))
    }

	override fun onViewRecycled(holder: ImageViewHolder) {
		super.onViewRecycled(holder)
		holder.itemView.setOnClickListener(null)
	}

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<BannerItem>) {
        items = data
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: ItemClickListener?) {
        this.itemClickListener = listener
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ShapeableImageView = itemView.findViewById(ResourceIds.carouselImage)
    }
}
