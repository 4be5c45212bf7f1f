/*
 * Builds the four RecyclerView adapter delegates that turn a list of ContentCardItem values into
 * cards, one delegate per card subtype. Each public factory passes a layout and an item subtype to
 * the adapterDelegate DSL, and its private init function runs once for each new view holder. That
 * function looks up the views, attaches a single click listener, and registers a bind block that
 * fills the views each time the holder shows an item. Clicks hand the bound item's ContentCard
 * back to the caller's onItemClicked.
 */
package com.calleria.forefront.account.presentation.loyalty.picks

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.utils.setOnSafeClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import app.base.viewmodel.LayoutRes
import app.base.viewmodel.ResourceIds

/**
 * The adapter needs all four delegates to show a mixed list, because each one handles only its own
 * ContentCardItem subtype.
 */
object ContentCartListDelegates {

    fun bannerCardDelegate(
        onItemClicked: (ContentCard) -> Unit,
    ): AdapterDelegate<List<ContentCardItem>> {
        // The first type argument makes this delegate claim only BannerItem elements of the list.
        // The trailing lambda runs once per created view holder, not once per item.
        return adapterDelegate<ContentCardItem.BannerItem, ContentCardItem>(
            LayoutRes.item_content_card_banner,
        ) {
            // The DSL scope object is the holder itself, so it is handed on as this.
            initBannerCard(onItemClicked, this)
        }
    }

    fun captionedImageCardDelegate(
        onItemClicked: (ContentCard) -> Unit,
    ): AdapterDelegate<List<ContentCardItem>> {
        return adapterDelegate<ContentCardItem.CaptionedImageItem, ContentCardItem>(
            LayoutRes.item_content_card_captioned_image,
        ) {
            initCaptionedImageCard(onItemClicked, this)
        }
    }

    /**
     * Short news cards are looked up and bound exactly like captioned image cards; only the layout
     * and the item subtype differ.
     */
    fun shortNewsCardDelegate(
        onItemClicked: (ContentCard) -> Unit,
    ): AdapterDelegate<List<ContentCardItem>> {
        return adapterDelegate<ContentCardItem.ShortNewsItem, ContentCardItem>(
            LayoutRes.item_content_card_short_news,
        ) {
            initShortNewsCard(onItemClicked, this)
        }
    }

    fun textAnnouncementCardDelegate(
        onItemClicked: (ContentCard) -> Unit,
    ): AdapterDelegate<List<ContentCardItem>> {
        return adapterDelegate<ContentCardItem.TextAnnouncementItem, ContentCardItem>(
            LayoutRes.item_content_card_text_announcement,
        ) {
            initTextAnnouncementCard(onItemClicked, this)
        }
    }

    private fun initBannerCard(
        onItemClicked: (ContentCard) -> Unit,
        holder: AdapterDelegateViewHolder<ContentCardItem.BannerItem>,
    ) {
        // Initialize views
        val imageView = holder.findViewById<ImageView>(ResourceIds.image)
        // The whole card container is the click target, not the image alone.
        val contentRoot = holder.findViewById<ViewGroup>(ResourceIds.card_container)

        // Set up click listener
        contentRoot.setOnSafeClickListener {
            // The item is read when the click happens, not captured when the listener is set. This
            // keeps a recycled holder reporting the card it currently shows.
            val item = holder.item
            onItemClicked(item.card)
        }

        // Runs on every bind
        holder.bind { payloads ->
            val item = holder.item
            // Image load failures are ignored
            runCatching {
                // Glide ties the request to the view's lifecycle and cancels the view's earlier
                // request, so a fast rebind does not show a stale image. DATA caches the
                // downloaded source on disk, and centerCrop fills the view and crops the overflow.
                Glide.with(imageView)
                    .load(item.card.imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .centerCrop()
                    .into(imageView)
            }
        }
    }

    private fun initCaptionedImageCard(
        onItemClicked: (ContentCard) -> Unit,
        holder: AdapterDelegateViewHolder<ContentCardItem.CaptionedImageItem>,
    ) {
        // Initialize views
        val imageView = holder.findViewById<ImageView>(ResourceIds.image)
        val titleView = holder.findViewById<TextView>(ResourceIds.title)
        // The caption view uses the description id but shows the card's subtitle.
        val captionView = holder.findViewById<TextView>(ResourceIds.description)
        val contentRoot = holder.findViewById<ViewGroup>(ResourceIds.card_container)

        // Set up click listener
        contentRoot.setOnSafeClickListener {
            val item = holder.item
            onItemClicked(item.card)
        }

        // Runs on every bind
        holder.bind { payloads ->
            val item = holder.item

            // Bind data to views
            titleView.text = item.card.title
            // Both texts are set on every bind, so values left from a previous item in a recycled
            // holder are always overwritten.
            captionView.text = item.card.subtitle

            // runCatching only catches exceptions thrown while the request is built and started.
            // Failures during the later asynchronous load reach Glide's own callbacks, not this
            // block.
            runCatching {
                Glide.with(imageView)
                    .load(item.card.imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .centerCrop()
                    .into(imageView)
            }
        }
    }

    private fun initShortNewsCard(
        onItemClicked: (ContentCard) -> Unit,
        holder: AdapterDelegateViewHolder<ContentCardItem.ShortNewsItem>,
    ) {
        // Initialize views
        val imageView = holder.findViewById<ImageView>(ResourceIds.image)
        val titleView = holder.findViewById<TextView>(ResourceIds.title)
        val captionView = holder.findViewById<TextView>(ResourceIds.description)
        val contentRoot = holder.findViewById<ViewGroup>(ResourceIds.card_container)

        // Set up click listener
        contentRoot.setOnSafeClickListener {
            val item = holder.item
            onItemClicked(item.card)
        }

        // Runs on every bind
        holder.bind { payloads ->
            val item = holder.item

            // Bind data to views
            titleView.text = item.card.title
            captionView.text = item.card.subtitle

            runCatching {
                Glide.with(imageView)
                    .load(item.card.imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .centerCrop()
                    .into(imageView)
            }
        }
    }

    /**
     * Text announcements have no image, so only the two text views and the container are looked
     * up.
     */
    private fun initTextAnnouncementCard(
        onItemClicked: (ContentCard) -> Unit,
        holder: AdapterDelegateViewHolder<ContentCardItem.TextAnnouncementItem>,
    ) {
        // Initialize views
        val titleView = holder.findViewById<TextView>(ResourceIds.title)
        val captionView = holder.findViewById<TextView>(ResourceIds.description)
        val contentRoot = holder.findViewById<ViewGroup>(ResourceIds.card_container)

        // Set up click listener
        contentRoot.setOnSafeClickListener {
            val item = holder.item
            onItemClicked(item.card)
        }

        // Runs on every bind
        holder.bind { payloads ->
            val item = holder.item

            // Bind data to views
            titleView.text = item.card.title
            // With no image request, a bind is just these two text assignments.
            captionView.text = item.card.subtitle
        }
    }
}
