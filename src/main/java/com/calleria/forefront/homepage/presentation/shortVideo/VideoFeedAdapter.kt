/*
 * Drives a paged RecyclerView feed of short videos, taking one media3 player per video url from
 * VideoPlayerCache. The host calls onPageSelected when a page is chosen. It stores
 * currentPosition, pauses and rewinds the neighbours' players, plays the selected holder's player
 * and asks the cache to preload the next url. onBindViewHolder hands each item to
 * VideoFeedViewHolder. The holder shows a Glide thumbnail until the first frame renders, attaches
 * the cached player, autoplays when its position equals currentPosition and fills Compose overlays
 * for share, merchant and product. pauseAll and resumeCurrent let the host stop and restart
 * playback, and onViewRecycled detaches the holder's listener.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.media3.common.Player
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.forefront.AppDimens
import com.calleria.forefront.LayoutRes
import com.calleria.forefront.NavIds
import app.merchant.VideoItemState
import com.calleria.layoutInflaterOf
import com.calleria.utils.booleanOrFalse
import com.albevo.uicompose.extensions.debouncedClickable
import app.fee.MerchantMapper
import theme.AppTheme

/**
 * RecyclerView adapter backing the short-video feed.
 */
class VideoFeedAdapter(
    private val controller: ShortVideoActions,
    private val exoPlayerProvider: VideoPlayerCache
) :
    PagingDataAdapter<VideoItemState, RecyclerView.ViewHolder>(VideoDiffCallback()) {

    /**
     * Adapter position last passed to onPageSelected. It starts at 0, so the item at position 0
     * autoplays on bind. It is also read by the neighbour handling and resumeCurrent.
     */
    private var currentPosition = 0

    companion object {}

    /**
     * Returns null for positions outside 0 until itemCount, so at the ends of the feed a neighbour
     * such as -1 on page 0 is skipped instead of indexed. A null item from getItem also gives
     * null.
     */
    private fun getItemAt(position: Int): VideoItemState? =
        if (position in 0 until itemCount) getItem(position) else null

    /**
     * Assumes the item is loaded; the !! throws if getItem returns null.
     */
    private fun requireItem(position: Int): VideoItemState = getItem(position)!!

    /**
     * Returns the video url of the item at [position], used as the key of the player cache.
     */
    private fun getItemKeyAt(position: Int): String? =
        getItemAt(position)?.videoUrl

    /**
     * Releases the cached player of the item after the current one.
     */
    private fun prefetchNext() {
        getItemAt(currentPosition + 1)?.let { upcoming ->
            releasePlayer(upcoming.videoUrl)
        }
    }

    /**
     * Releases the cached player of the item before the current one.
     */
    private fun prefetchPrevious() {
        getItemAt(currentPosition - 1)?.let { behind ->
            releasePlayer(behind.videoUrl)
        }
    }

    /**
     * Helper to release the cached player for [url], if there is one.
     */
    private fun releasePlayer(url: String) {
        // Acts only on a player the cache already holds: it pauses it and seeks to 0, so that
        // video starts from the beginning when shown again.
        exoPlayerProvider.getPlayer(url)?.let { player ->
            player.pause()
            player.seekTo(0)
        }
    }
    /**
     * Holders of other types are skipped by the safe cast. currentPosition is passed so the holder
     * can decide whether to autoplay.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as? VideoFeedViewHolder)?.let {
            it.bind(
                requireItem(position),
                position,
                currentPosition,
                controller,
                exoPlayerProvider
            )
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.layoutInflaterOf()
        // attachToRoot is false because RecyclerView adds the item view itself.
        val view = inflater.inflate(LayoutRes.itemVideoFeed, parent, false)
        return VideoFeedViewHolder(view)
    }
    /**
     * Removes the listener added in bind, so a reused holder's old player can no longer hide the
     * next item's thumbnail on its first frame.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? VideoFeedViewHolder)?.releaseListener()
    }

    /**
     * Remembers the selected page, starts its playback and manages the players of the
     * neighbouring items.
     */
    fun onPageSelected(recyclerView: RecyclerView, position: Int) {
        // Stored first because prefetchPrevious and prefetchNext compute their neighbours from it.
        currentPosition = position

        // Pauses and rewinds the players at position - 1 and position + 1; moving from page 3 to
        // page 4 stops page 3 and resets page 5.
        prefetchPrevious()
        prefetchNext()

        // findViewHolderForAdapterPosition returns null when the view is not laid out. In that
        // case nothing plays here, and bind's check against currentPosition starts playback when
        // the item binds.
        when (val holder = recyclerView.findViewHolderForAdapterPosition(position)) {
            is VideoFeedViewHolder -> {
                // The player attached in the holder's last bind; when it is null, no play and no
                // view report happen.
                holder.getPlayer()?.apply {
                    play()
                    controller.onVideoViewed(requireItem(position), position)
                }

                // Asks the cache to preload the following url. This is skipped on the last loaded
                // item because getItemAt returns null.
                getItemAt(position + 1)?.let { item ->
                    exoPlayerProvider.preloadPlayer(item.videoUrl)
                }


                prefetchPrevious()
                prefetchNext()

            }
            is FooterViewHolder -> {
                // On the footer only the item behind it is paused and rewound.
                prefetchPrevious()
            }
        }

    }

    /**
     * Pauses every cached player.
     */
    fun pauseAll() {
        // Pauses every player the cache returns, not only the one on screen.
        exoPlayerProvider.getPlayers().forEach { it.pause() }
    }

    /**
     * Resumes the player bound to the currently visible position.
     */
    fun resumeCurrent() {
        // Looks the player up by the current item's url. Nothing happens if the position is out of
        // range or the cache has no player for that url.
        getItemKeyAt(currentPosition)?.let { key ->
            exoPlayerProvider.getPlayer(key)?.play()
        }
    }

    /**
     * ViewHolder responsible for binding video feed data, managing the player, and handling
     * user-interface interactions for the short-video feed.
     */
    class VideoFeedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val playerView: PlayerView =
            view.findViewById(NavIds.videoPlayerView)
        private val shareView: ComposeView =
            view.findViewById(NavIds.shareComposeView)
        private val detailsView: ComposeView =
            view.findViewById(NavIds.detailsComposeView)
        private val actionsView: ComposeView =
            view.findViewById(NavIds.actionsComposeView)
        private val playPauseView: ComposeView =
            view.findViewById(NavIds.playPauseComposeView)
        private val thumbnailView: ImageView = view.findViewById(NavIds.thumbnailImageView)

        /**
         * Listener that hides the Glide thumbnail and the play/pause overlay when the player
         * reports its callback.
         */
        private val playerListener = object : Player.Listener {
            // Hides the thumbnail and passes false to refreshPlayPause, which hides the play/pause
            // icon.
            override fun onRenderedFirstFrame() {
                thumbnailView.visibility = View.GONE
                refreshPlayPause(isPlaying = false)
            }
        }
        init {
            // Media3's built-in controls are off; taps are handled by the click listener set in
            // bind.
            playerView.useController = false
            // Zoom mode fills the view by cropping the video instead of letterboxing it.
            playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM


        }



        /**
         * Binds feed data: loads the thumbnail, attaches the cached player and sets up the share,
         * merchant and product overlays with their click handlers.
         */
        fun bind(
            item: VideoItemState,
            position: Int,
            currentPosition: Int,
            controller: ShortVideoActions,
            exoPlayerProvider: VideoPlayerCache
        ) {
            // Load a Glide thumbnail immediately so the user sees an image while the video loads.
            Glide.with(thumbnailView)
                .load(item.thumbUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .centerCrop()
                .into(thumbnailView)

            // A recycled holder may still have the thumbnail GONE from an earlier item's first
            // frame.
            thumbnailView.visibility = View.VISIBLE // re-show every time we bind

            val player = exoPlayerProvider.getOrCreatePlayer(item.videoUrl)

            playerView.player = player
            // Pairs with releaseListener in onViewRecycled; without that removal, listeners would
            // pile up on cached players.
            player.addListener(playerListener)

            // Autoplays only the selected page, and only when it is not already playing, so
            // rebinding a playing current page reports no extra view.
            if (position == currentPosition && !player.isPlaying) {
                player.play()
                controller.onVideoViewed(item, position)
            }

            playerView.setOnClickListener {
                // The state is read before toggling, so refreshPlayPause gets the old state.
                // Tapping a playing video pauses it and passes true, showing the icon; tapping a
                // paused one plays it and passes false, hiding the icon.
                val isPlaying = player.isPlaying
                if (isPlaying) player.pause() else player.play()
                refreshPlayPause(isPlaying)
            }

            shareView.setContent {
                AppTheme {
                    ShareButton(
                        video = item,
                        false,
                        onShareClick = controller::onVideoTapped
                    )
                }
            }

            // MerchantMapper.isMerchantOpen gives the value when a status exists; a null merchant
            // or status makes the chain null, which booleanOrFalse resolves. The result is shown
            // by both cards and gates the product tap.
            val openStatus = item.merchant?.statusMerchant?.let(MerchantMapper::isMerchantOpen).booleanOrFalse()

            // With no merchant, detailsView gets empty content so a recycled holder does not keep
            // the previous item's merchant card.
            item.merchant?.let { merchant ->
                detailsView.setContent {
                    AppTheme {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(dimensionResource(AppDimens.merchantCardCornerRadius)))
                                .debouncedClickable {
                                    controller.onVideoClick(item)
                                }
                        ) {
                            MerchantCard(merchant, openStatus)
                        }
                    }
                }
            } ?: detailsView.setContent {}
            // With no product, actionsView is likewise cleared.
            item.product?.let { product ->
                actionsView.setContent {
                    AppTheme {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(dimensionResource(AppDimens.productCardCornerRadius)))
                                .debouncedClickable {
                                    // The tap reaches onCreatorClick only for an in-stock product
                                    // of an open merchant; otherwise it is ignored.
                                    if (product.inStock && openStatus) {
                                        controller.onCreatorClick(item)
                                    }
                                }
                        ) {
                            ProductCard(product, openStatus)
                        }
                    }
                }
            } ?: actionsView.setContent {}
        }

        /**
         * Exposes the player from the last bind to onPageSelected.
         */
        fun getPlayer(): Player? = playerView.player

        fun releaseListener() {
            // With no player attached, the safe call skips the removal.
            playerView.player?.removeListener(playerListener)
        }

        private fun refreshPlayPause(isPlaying: Boolean) {
            // Replaces the overlay content on each call. When visible, the icon enters with a
            // spring scale from 1.5x; when hidden, it exits with a 150 ms scale-out.
            playPauseView.setContent {
                AppTheme {
                    AnimatedVisibility(
                        visible = isPlaying,
                        enter = scaleIn(spring(dampingRatio = 0.5f), initialScale = 1.5f),
                        exit = scaleOut(tween(durationMillis = 150))
                    ) {
                        PlayPauseIcon()
                    }
                }
            }
        }

    }
}
