/*
 * Shows one banner image in a RecyclerView list. create inflates the banner layout and builds the
 * holder, whose init routes clicks on the image to the supplied callback for the holder's
 * lifetime; bind then loads each item's bannerUrl into the image with Glide.
 */
package app.banner3

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calleria.utils.ContextColors.getColor
import com.calleria.utils.lazyNone
import com.calleria.utils.setOnSafeClickListener
import com.albevo.product_card.BannerListItem
import resources.R

class BannerViewHolder(
    itemView: View,
    onBannerClicked: () -> Unit
) : RecyclerView.ViewHolder(itemView) {
    private val banner: ImageView = itemView.findViewById(R.id.banner)

    private fun onBannerClick(onBannerClicked: () -> Unit, v: View){
        onBannerClicked()
    }

    /**
     * Built on first use and then kept, so every bind on this holder reuses one placeholder
     * drawable.
     */
    private val backgroundDrawable = lazyNone {
        ColorDrawable(getColor(banner, R.color.bg__gray_light_shade))
    }

    private val background get() = backgroundDrawable.value

    fun bind(listItem: BannerListItem){
        Glide.with(banner).load(listItem.bannerUrl)
            .placeholder(background)
            .into(banner)
    }

    init{
        banner.setOnSafeClickListener {  onBannerClick(onBannerClicked, it) }

    }
    companion object{
        fun create(parent: ViewGroup, onBannerClicked: () -> Unit): BannerViewHolder {
            // attachToRoot is false because RecyclerView adds the item view to the list itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_banner, parent, false)
            return BannerViewHolder(view, onBannerClicked)
        }
    }
}
