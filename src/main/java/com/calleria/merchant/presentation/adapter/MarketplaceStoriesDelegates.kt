/*
 * Renders story cards in a list of StoryItem and handles only the EntityStoryItem entries.
 * itemDelegate inflates card_item and calls initItemView once per created holder. initItemView
 * binds the views, adds the scale touch effect and builds a placeholder drawable. Each later bind
 * goes through renderStory, which sets the title, loads the image with Glide and installs a click
 * listener that passes the holder's item to the callback.
 */
package com.calleria.merchant.presentation.adapter

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import app.view.addScaleTouch
import app.binding3.CardItemBinding
import com.bumptech.glide.Glide
import com.calleria.setTextOrHide
import com.calleria.utils.setOnSafeClickListener
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import design.R
import story2.EntityStoryItem
import story2.StoryItem

object MarketplaceStoriesDelegates {
    private fun initItemView(
        onItemClick: (EntityStoryItem) -> Unit,
        holder: AdapterDelegateViewHolder<EntityStoryItem>
    ) {
        holder.run {
            // This runs only when the holder is created, so this binding and the drawable below
            // are reused by every bind of this holder.
            val itemBinding = CardItemBinding.bind(holder.itemView)
            itemView.addScaleTouch()

            val errorDrawable = ColorDrawable(getColor(R.color.story_placeholder))

            bind {
                // The block runs on every bind, so the title, image and listener are set again for
                // whichever item the holder now shows.
                renderStory(itemBinding, this, errorDrawable, onItemClick, it)
            }
        }
    }

    private fun renderStory(
        binding: CardItemBinding,
        holder: AdapterDelegateViewHolder<EntityStoryItem>,
        errorDrawable: ColorDrawable,
        onItemClick: (EntityStoryItem) -> Unit,
        payload: List<Any>
    ) {
        binding.run {
            tvTitle.run {
                val story = holder.item
                setTextColor(story.entity.titleColor)
                setTextOrHide(story.entity.title)
            }
            with(holder.context) {
                // The same colour drawable is shown while the image loads and when loading fails.
                Glide.with(this)
                    .load(holder.item.entity.imageUrl)
                    .error(errorDrawable)
                    .placeholder(errorDrawable)
                    .into(ivImage)
            }
            holder
                .itemView
                .setOnSafeClickListener { onItemClicked(onItemClick, holder, it) }
        }
    }

    private fun onItemClicked(
        onItemClick: (EntityStoryItem) -> Unit,
        holder: AdapterDelegateViewHolder<EntityStoryItem>,
        view: View,
    ) {
        // The item is read from the holder when the click happens, not when the listener was set.
        val story = holder.item
        onItemClick(story)
    }


    /**
     * The on check accepts only EntityStoryItem, so other StoryItem types are left to other
     * delegates.
     */
    fun itemDelegate(onItemClick: (EntityStoryItem) -> Unit) =
        adapterDelegate<EntityStoryItem, StoryItem>(
            layout = R.layout.card_item,
            block = {
                initItemView(onItemClick, this)
            },
            layoutInflater = { viewGroup, intIdRes ->
                LayoutInflater.from(viewGroup.context).inflate(intIdRes, viewGroup, false)
            },
            on = { item, list, position ->
                item is EntityStoryItem
            })
}
