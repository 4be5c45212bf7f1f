/*
 * Shows a horizontal row of fast-filter chips and reports taps on them to one caller-supplied
 * listener. Items pushed through setItems go to an AsyncListDifferDelegationAdapter, which diffs
 * them with FastFilterUiItemDiffCallback and gives each item to one of four delegates: three match
 * on the type of the item's data, the tags one on the item's own type. Every delegate binds its
 * layout, plays a click animation and routes taps through a private on…Selected method to
 * onItemClickListener. The text, favourites and takeaway delegates can refresh only their
 * selection state when a SelectionChangedPayload arrives, while the tags delegate always rebinds
 * fully.
 */
package com.calleria.merchant.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calleria.utils.dpToPxInt
import android.view.animation.AnimationUtils.loadAnimation
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import app.carousel.EdgeSpacingDecoration
import app.view.EdgeSpacingItemDecoration
import filter.FastFilter2
import filter.FavouritesFastFilter
import filter.TagsFastFilter
import filter.TakeawayFastFilter
import filter.TextFastFilter
import resources.R

class MarketplaceFastFiltersView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attributes, defStyle) {

    /**
     * Built in a property initializer, so the delegates capture method references to this view's
     * handlers. The adapter library asks each delegate's predicate in turn and uses the first that
     * accepts an item, so every item type shown must match one of these four or binding fails.
     */
    private val adapter = AsyncListDifferDelegationAdapter(
        FastFilterUiItemDiffCallback(),
        textFastFilterDelegate(::onTextFilterSelected),
        favouritesFastFilterDelegate(::onFavouritesSelected),
        takeawayFastFilterDelegate(::onTakeawaySelected),
        tagsFastFilterDelegate(::onTagSelected)
    )

    /**
     * Read only at click time, so replacing it also affects rows already bound; while it is null a
     * tap just plays the animation.
     */
    private var onItemClickListener: ((FastFilter2) -> Unit)? = null

    init {
        // HORIZONTAL is RecyclerView's own constant; false keeps the first item at the start edge.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        addItemDecoration(EdgeSpacingItemDecoration(dpToPxInt(16)))
        // RecyclerView sums the offsets of every decoration added, so both spacings apply to each
        // item.
        addItemDecoration(EdgeSpacingDecoration(dpToPxInt(4)))
        // Called as a method because the private adapter property hides RecyclerView's adapter
        // property inside this class.
        setAdapter(adapter)
    }

    fun setItems(items: List<MarketplaceFastFilterUiItem>) {
        // AsyncListDiffer ignores a submitted list that is the same instance as its current one,
        // so the copy makes sure even a caller's mutated list is diffed and not skipped.
        adapter.items = items.toList()
    }

    fun setOnItemClickListener(onItemClickListener: ((FastFilter2) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    private fun textFastFilterDelegate(onItemClick: (TextFastFilter) -> Unit): AdapterDelegate<List<MarketplaceFastFilterUiItem>> {
        return adapterDelegate<SelectableMarketplaceFastFilterUiItem, MarketplaceFastFilterUiItem>(
            R.layout.item_marketplace_fast_filter,
            { item, _, _ -> item.data is TextFastFilter }
        ) {
            val filterText: TextView = findViewById(R.id.filterText)
            // An empty payload list means a full bind; a non-empty one carries the change payloads
            // produced by the diff callback for an item that stayed in place.
            bind { payloads ->
                if (payloads.isEmpty()) {
                    val viewModel: SelectableMarketplaceFastFilterUiItem = item
                    // This cast cannot fail because the delegate's predicate only accepts items
                    // whose data is a TextFastFilter.
                    val itemData = viewModel.data as TextFastFilter
                    itemView.isSelected = viewModel.isSelected
                    filterText.text = itemData.name
                    // Replaced on each full bind, capturing this bind's filter, so a recycled row
                    // never reports the previous item's filter.
                    itemView.setOnClickListener {
                        onItemClick(itemData)
                        itemView.startAnimation(loadAnimation(context, R.anim.click))
                    }
                } else {
                    // Partial rebind: only the selection state is refreshed
                    payloads.forEach { if (it is SelectionChangedPayload) itemView.isSelected = item.isSelected }
                }
            }
            // Stops a running click animation so it does not carry over to the next item bound
            // into this view.
            onViewRecycled {
                itemView.clearAnimation()
            }
        }
    }

    private fun favouritesFastFilterDelegate(onItemClick: (FavouritesFastFilter) -> Unit): AdapterDelegate<List<MarketplaceFastFilterUiItem>> {
        return adapterDelegate<SelectableMarketplaceFastFilterUiItem, MarketplaceFastFilterUiItem>(
            R.layout.item_marketplace_fast_filter_favourites,
            { item, _, _ -> item.data is FavouritesFastFilter }
        ) {
            val filterImage: ImageView = findViewById(R.id.filterImage)
            bind { payloads ->
                if (payloads.isEmpty()) {
                    val viewModel: SelectableMarketplaceFastFilterUiItem = item
                    val itemData = viewModel.data as FavouritesFastFilter
                    itemView.isSelected = viewModel.isSelected
                    // The icon follows selection: true shows the active drawable and false the
                    // inactive one.
                    when (viewModel.isSelected) {
                        true -> filterImage.setImageResource(R.drawable.ic_menu_favourites_active)
                        else -> filterImage.setImageResource(R.drawable.ic_menu_favourites_inactive)
                    }
                    itemView.setOnClickListener {
                        onItemClick(itemData)
                        itemView.startAnimation(loadAnimation(context, R.anim.click))
                    }
                } else {
                    // Repeats the full bind's icon choice so a payload-only update leaves the row
                    // looking the same as a fresh bind would.
                    payloads.forEach {
                        if (it is SelectionChangedPayload) {
                            itemView.isSelected = item.isSelected
                            when (item.isSelected) {
                                true -> filterImage.setImageResource(R.drawable.ic_menu_favourites_active)
                                else -> filterImage.setImageResource(R.drawable.ic_menu_favourites_inactive)
                            }
                        }
                    }
                }
            }
            onViewRecycled {
                itemView.clearAnimation()
            }
        }
    }

    private fun takeawayFastFilterDelegate(onItemClick: (TakeawayFastFilter) -> Unit): AdapterDelegate<List<MarketplaceFastFilterUiItem>> {
        return adapterDelegate<SelectableMarketplaceFastFilterUiItem, MarketplaceFastFilterUiItem>(
            R.layout.item_marketplace_fast_filter,
            { item, _, _ -> item.data is TakeawayFastFilter }
        ) {
            val filterText: TextView = findViewById(R.id.filterText)
            bind { payloads ->
                if (payloads.isEmpty()) {
                    val viewModel: SelectableMarketplaceFastFilterUiItem = item
                    // This cast is safe only because the predicate above restricts this delegate
                    // to TakeawayFastFilter data.
                    val itemData = viewModel.data as TakeawayFastFilter
                    itemView.isSelected = viewModel.isSelected
                    filterText.text = itemData.name
                    itemView.setOnClickListener {
                        onItemClick(itemData)
                        itemView.startAnimation(loadAnimation(context, R.anim.click))
                    }
                } else {
                    // Other payload kinds are skipped here, so only selection changes reach a
                    // bound takeaway row without a full rebind.
                    payloads.forEach { if (it is SelectionChangedPayload) itemView.isSelected = item.isSelected }
                }
            }
            onViewRecycled {
                itemView.clearAnimation()
            }
        }
    }

    private fun tagsFastFilterDelegate(onItemClick: (TagsFastFilter) -> Unit): AdapterDelegate<List<MarketplaceFastFilterUiItem>> {
        return adapterDelegate<TagsMarketplaceFastFilterUiItem, MarketplaceFastFilterUiItem>(
            R.layout.item_marketplace_fast_filter_menu_tags,
            { item, _, _ -> item is TagsMarketplaceFastFilterUiItem }
        ) {
            val filterImage: ImageView = findViewById(R.id.filterImage)
            val badgeView: View = findViewById(R.id.badgeView)
            // Payloads are not inspected here, so any change to a tags item redraws the whole row.
            bind {
                filterImage.setImageResource(R.drawable.ic_menu_tags)
                // The badge is visible only while hasSelectedTags is true and is hidden again when
                // it turns false.
                badgeView.isVisible = item.hasSelectedTags
                itemView.setOnClickListener {
                    // No cast is needed because the predicate matches the item type itself, and
                    // its data already has the TagsFastFilter type the callback takes.
                    onItemClick(item.data)
                    itemView.startAnimation(loadAnimation(context, R.anim.click))
                }
            }
            onViewRecycled {
                itemView.clearAnimation()
            }
        }
    }

    /**
     * Each handler widens its specific filter type to FastFilter2, so one listener receives all
     * four kinds.
     */
    private fun onTextFilterSelected(it: TextFastFilter) {
        onItemClickListener?.invoke(it)
    }

    private fun onFavouritesSelected(it: FavouritesFastFilter) {
        onItemClickListener?.invoke(it)
    }

    private fun onTakeawaySelected(it: TakeawayFastFilter) {
        onItemClickListener?.invoke(it)
    }

    private fun onTagSelected(it: TagsFastFilter) {
        onItemClickListener?.invoke(it)
    }
}
