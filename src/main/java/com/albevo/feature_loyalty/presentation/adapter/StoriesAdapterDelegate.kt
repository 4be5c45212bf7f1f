/*
 * Renders loyalty stories as cards in a RecyclerView delegate. The click listener and padding
 * sizes are set up once per view holder. Each bind then styles the card as read or unread, sets
 * the title and starts a Glide image load with a colored placeholder.
 */
package com.albevo.feature_loyalty.presentation.adapter

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.binding4.CardItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.utils.dpToPxInt
import com.calleria.utils.setOnSafeClickListener
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import resources.Colors
import resources.Drawables
import wallet2.LoyaltyProgram

fun storiesAdapterDelegate(onClick: (LoyaltyProgram.Story) -> Unit) = adapterDelegateViewBinding<LoyaltyProgram.Story, LoyaltyProgram.Story, CardItemBinding>(
    { layoutInflater, parent -> CardItemBinding.inflate(layoutInflater, parent, false) },
    { item, _, _ -> item is LoyaltyProgram.Story },
    { LayoutInflater.from(it.context) },
    {
        // The item is read when the card is tapped, so a recycled holder reports the story it
        // currently shows.
        binding.root.setOnSafeClickListener {
            onClick(item as LoyaltyProgram.Story)
        }
        val padding4 = 4.dpToPxInt()
        val padding2 = 2.dpToPxInt()
        bind {
            val story = item as LoyaltyProgram.Story
            // A read story has no background and 2dp padding. An unread one gets the highlight
            // background and 4dp padding, so the highlight shows as a frame around the content.
            if (story.read) {
                binding.root.background = null
                binding.root.setPadding(padding2, padding2, padding2, padding2)
            } else {
                binding.root.setBackgroundResource(Drawables.storyUnreadBackground)
                binding.root.setPadding(padding4, padding4, padding4, padding4)
            }
            binding.textTitle.text = story.text
            // Any exception thrown while starting the Glide request is swallowed, and the rest of
            // the card still binds.
            runCatching {
                Glide.with(binding.imageIcon).load(story.imageSrc)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(ColorDrawable(ContextCompat.getColor(context, Colors.storyIconBackground)))
                    .into(binding.imageIcon)
            }
        }
    }
)
