/*
 * Supplies two list adapter delegates for home items: a "see all" tile and a video tile that plays
 * a muted, repeating preview. Each delegate inflates its binding and wires the click listener once
 * per view holder, then refreshes the views on every bind. The video holder owns at most one
 * ExoPlayer at a time in a captured variable, which is rebuilt on each bind and released on
 * recycle.
 */
package com.calleria.forefront.homepage.presentation.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePaddingRelative
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.binding3.ImageTextItemBinding
import app.merchant.VideoItemState
import videobinding.VideoItemBinding
import com.calleria.forefront.AppIcons
import com.calleria.forefront.ResourceIds
import superapp.items.HomeItem

object CarouselVideoDelegates {

    /**
     * The click listener is attached once when the holder is created, and bind then redraws the
     * tile's fixed content.
     */
    fun seeAllButtonAdapterDelegate(itemClickListener: () -> Unit): AdapterDelegate<List<HomeItem>> {
        return adapterDelegateViewBinding<HomeItem.SeeAllButtonItem, HomeItem, ImageTextItemBinding>(
            { layoutInflater, parent -> inflateSeeAllButton(layoutInflater, parent) },
        ) {
            initSeeAllButton(itemClickListener, this)

            bind { payloads -> bindSeeAllButton(this, payloads) }
        }
    }

    /**
     * Every player created for this delegate loads its media through the given mediaSourceFactory.
     */
    fun videoAdapterDelegate(mediaSourceFactory: MediaSource.Factory, itemClickListener: (VideoItemState) -> Unit): AdapterDelegate<List<HomeItem>> {
        return adapterDelegateViewBinding<HomeItem.VideoItem, HomeItem, VideoItemBinding>(
            { layoutInflater, parent -> inflateVideo(layoutInflater, parent) },
        ) {
            initVideo(itemClickListener, mediaSourceFactory, this)
        }
    }

    private fun initSeeAllButton(itemClickListener: () -> Unit, holder: AdapterDelegateViewBindingViewHolder<HomeItem.SeeAllButtonItem, ImageTextItemBinding>) {
        holder.binding.root.setOnClickListener {
            onSeeAllButtonClick(
                itemClickListener,
                it
            )
        }
    }

    /**
     * Payloads are ignored, so partial and full binds draw the same icon, text and zero start
     * padding.
     */
    private fun bindSeeAllButton(holder: AdapterDelegateViewBindingViewHolder<HomeItem.SeeAllButtonItem, ImageTextItemBinding>, payloads: List<Any>) = with(holder.binding) {
        ivImage.setImageResource(AppIcons.ic_see_all)
        tvTitle.text = holder.itemView.context.getString(ResourceIds.see_all_d)
        root.updatePaddingRelative(start = 0)
    }

    private fun onSeeAllButtonClick(itemClickListener: () -> Unit, view: View) {
        itemClickListener()
    }

    private fun inflateSeeAllButton(layoutInflater: LayoutInflater, parent: ViewGroup): ImageTextItemBinding {
        // The binding is not attached to the parent here, because the RecyclerView attaches item
        // views itself.
        return ImageTextItemBinding.inflate(layoutInflater, parent, false)
    }

    private fun inflateVideo(layoutInflater: LayoutInflater, parent: ViewGroup): VideoItemBinding {
        return VideoItemBinding.inflate(layoutInflater, parent, false)

    }

    private fun initVideo(itemClickListener: (VideoItemState) -> Unit, mediaSourceFactory: MediaSource.Factory, holder: AdapterDelegateViewBindingViewHolder<HomeItem.VideoItem, VideoItemBinding>) {
        holder.binding.root.setOnClickListener {
            onVideoClick(
                itemClickListener,
                holder,
                it
            )
        }

        // Each holder captures its own variable, so each holder refers to at most one player.
        var player: ExoPlayer? = null

        // Each bind builds a new player for the current item and first releases any player left
        // from an earlier bind.
        holder.bind {
            val binding = holder.binding
            val item = holder.item

            // Releasing first keeps a reused holder from leaving the previous item's player
            // decoding and holding its resources.
            player?.release()

            // Muted preview that repeats and starts playing once prepared
            player = ExoPlayer.Builder(holder.itemView.context)
                .setLoadControl(DefaultLoadControl())
                .setMediaSourceFactory(mediaSourceFactory)
                .build()
                .apply {
                    volume = 0f
                    repeatMode = Player.REPEAT_MODE_ONE
                    setMediaItem(MediaItem.fromUri(item.video.videoUrl))
                    prepare()
                    playWhenReady = true
                }

            // Attaching the new player to the view makes the preview show in this holder.
            binding.playerView.player = player
            binding.titleView.text = item.video.name
        }

        // Clearing the reference after release means a later bind or recycle does not release the
        // same player again.
        holder.onViewRecycled {
            player?.release()
            player = null
        }
    }

    /**
     * The item is read at click time, so the listener gets the video of the item currently bound
     * to the holder.
     */
    private fun onVideoClick(itemClickListener: (VideoItemState) -> Unit, holder: AdapterDelegateViewBindingViewHolder<HomeItem.VideoItem, VideoItemBinding>, view: View) {
        itemClickListener(holder.item.video)
    }

}
