/*
 * Supplies two adapter delegates for one list of StoryItem: one shows EntityStoryItem rows with a
 * title, an image and a click callback, and one shows PlaceholderStoryItem loading rows. Each
 * delegate inflates its own layout and claims an item by its runtime type. For entity rows,
 * setupItemBinding runs once per created holder to look up the views. The bind lambda it registers
 * then runs for every item bound to that holder and reuses those views.
 */
package com.calleria.feature_delivery.presentation.selectAddresses.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.calleria.setTextOrHide
import com.calleria.utils.setOnSafeClickListener
import app.ids2.ColorIds
import app.ids2.LayoutIds
import app.ids2.LayoutRes
import story2.EntityStoryItem
import story2.PlaceholderStoryItem
import story2.StoryItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

object StoriesDelegates {
    /**
     * The callback is captured once per holder and receives the bound EntityStoryItem rather than
     * an adapter position.
     */
    fun itemDelegate(
        onItemClick: (EntityStoryItem) -> Unit
    ): AdapterDelegate<List<StoryItem>> = adapterDelegate<EntityStoryItem, StoryItem>(
        LayoutRes.itemStory,
        { item, _, _ -> item is EntityStoryItem },
        block = { setupItemBinding(onItemClick, this) },
        layoutInflater = { parent, layout ->
            LayoutInflater.from(parent.context).inflate(layout, parent, false)
        }
    )

    /**
     * Placeholder rows have no per-item data, so the view from itemStoryLoading is shown exactly
     * as inflated.
     */
    fun loadingDelegate(): AdapterDelegate<List<StoryItem>> = adapterDelegate<PlaceholderStoryItem, StoryItem>(
        LayoutRes.itemStoryLoading,
        { item, _, _ -> item is PlaceholderStoryItem },
        block = { bindLoadingItem(this) },
        layoutInflater = { parent, layout ->
            LayoutInflater.from(parent.context).inflate(layout, parent, false)
        }
    )

    private fun setupItemBinding(
        onItemClick: (EntityStoryItem) -> Unit,
        holder: AdapterDelegateViewHolder<EntityStoryItem>
    ) {
        // These lookups happen at holder creation, not on each bind, which keeps the bind path to
        // data assignment only.
        val title = holder.findViewById<TextView>(LayoutIds.storyTitle)
        val image = holder.findViewById<ImageView>(LayoutIds.storyImage)
        holder.bind { bindItem(title, holder, image, onItemClick) }
    }

    private fun bindItem(
        title: TextView,
        holder: AdapterDelegateViewHolder<EntityStoryItem>,
        image: ImageView,
        onItemClick: (EntityStoryItem) -> Unit
    ) {
        val entity = holder.item.entity
        // The color is set on every bind, so a recycled row cannot keep the previous entity's
        // title color.
        title.setTextColor(entity.titleColor)
        title.setTextOrHide(entity.title)
        // The same placeholder color fills the image both while loading and when loading fails.
        // Starting a new Glide request into the same ImageView replaces the recycled row's earlier
        // request.
        Glide.with(holder.context)
            .load(entity.imageUrl)
            .placeholder(ColorDrawable(holder.getColor(ColorIds.storyPlaceholder)))
            .error(ColorDrawable(holder.getColor(ColorIds.storyPlaceholder)))
            .into(image)

        // This reads holder.item when the click happens instead of reusing entity, so a recycled
        // row reports its current item.
        holder.itemView.setOnSafeClickListener {
            onItemClick(holder.item)
        }
    }

    private fun bindLoadingItem(holder: AdapterDelegateViewHolder<PlaceholderStoryItem>) {
        // Loading state doesn't need dynamic binding
    }
}
