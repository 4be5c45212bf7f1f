/*
 * Horizontal RecyclerView that shows fast-button UI items through a DelegateAdapter and routes
 * taps to two listeners set by the host. Each delegate holds references to private handlers that
 * forward the clicked entity to onItemClickListener or onClearClickListener. Those listeners are
 * read at tap time, so they can be set or replaced after construction. Clear taps come only from
 * the tags-group, sorting and price-range delegates.
 */
package com.calleria.merchant.presentation.ui.fastButton

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.carousel.EdgeSpacingDecoration
import app.view.EdgeSpacingItemDecoration

import com.calleria.merchant.presentation.ui.fastButton.delegates.allFiltersDialogFastButtonDelegate
import com.calleria.merchant.presentation.ui.fastButton.delegates.createFreeDeliveryFastButtonDelegate
import com.calleria.merchant.presentation.ui.fastButton.delegates.createLessThan60MinFastButtonDelegate
import com.calleria.merchant.presentation.ui.fastButton.delegates.createPriceRangeFastButtonDelegate
import com.calleria.merchant.presentation.ui.fastButton.delegates.createTakeawayFastButtonDelegate
import com.calleria.merchant.presentation.ui.fastButton.delegates.favouritesFastButtonDelegate
import com.calleria.merchant.presentation.ui.fastButton.delegates.promoFastButtonDelegate
import com.calleria.merchant.presentation.ui.fastButton.delegates.sortingFastButtonDelegate
import com.calleria.merchant.presentation.ui.fastButton.delegates.tagsGroupFastButtonDelegate
import com.calleria.utils.dpToPxInt
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.AllFiltersDialogMarketplaceFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.FavouritesFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.FreeDeliveryFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.LessThan60MinFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.MarketplaceFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.PriceRangeFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.PromoFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.SortingFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.TagsGroupFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.TakeawayFastButton

import recycler.DelegateAdapter

class MarketplaceGaldaDorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * This property is built during property initialisation, before init runs. Each delegate gets
     * bound references to the private handlers below, so the handler, not the delegate, decides
     * which listener hears the tap.
     */
    private val adapter = DelegateAdapter<AbstractMarketplaceFastButtonUiItem>(
        MarketplaceFastButtonDiffCallback(),
        createFreeDeliveryFastButtonDelegate(this, ::onFreeDeliveryClick),
        favouritesFastButtonDelegate(this, ::onFavouritesClick),
        createTakeawayFastButtonDelegate(this, ::onTakeawayClick),
        createLessThan60MinFastButtonDelegate(this, ::onLessThan60MinClick),
        tagsGroupFastButtonDelegate(this, ::onTagsGroupItemClick, ::onTagsGroupClearClick),
        sortingFastButtonDelegate(this, ::onSortingItemClick, ::onSortingClearClick),
        createPriceRangeFastButtonDelegate(::onPriceRangeClick, ::onPriceRangeClearClick),
        allFiltersDialogFastButtonDelegate(this, ::onAllFiltersClick),
        promoFastButtonDelegate(this, ::onPromoClick)
    )

    /**
     * Both listeners are nullable and start null, and a tap that arrives before one is set is
     * dropped by the safe call.
     */
    private var onItemClickListener: ((MarketplaceFastButton) -> Unit)? = null
    private var onClearClickListener: ((MarketplaceFastButton) -> Unit)? = null

    init {
        // Buttons sit in one horizontally scrolling row in list order, since reverseLayout is
        // false.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Spacing is given in dp and turned into pixels by dpToPxInt, here 16 dp and 4 dp;
        // RecyclerView adds together the offsets that each decoration reports.
        addItemDecoration(EdgeSpacingItemDecoration(spacing = dpToPxInt(16)))
        addItemDecoration(EdgeSpacingDecoration(spacing = dpToPxInt(4)))
        // Inside this class, adapter names the private DelegateAdapter field rather than
        // RecyclerView's property, so it is attached explicitly with setAdapter.
        setAdapter(adapter)
    }

    /**
     * Each single-action handler forwards its entity unchanged to onItemClickListener, widened to
     * MarketplaceFastButton, so one listener serves every button type.
     */
    private fun onFreeDeliveryClick(freeDeliveryFastButton: FreeDeliveryFastButton) {
        onItemClickListener?.invoke(freeDeliveryFastButton)
    }

    private fun onFavouritesClick(favouritesFastButton: FavouritesFastButton) {
        onItemClickListener?.invoke(favouritesFastButton)
    }

    private fun onAllFiltersClick(allFiltersDialogMarketplaceFastButton: AllFiltersDialogMarketplaceFastButton) {
        onItemClickListener?.invoke(allFiltersDialogMarketplaceFastButton)
    }

    private fun onPromoClick(promoFastButton: PromoFastButton) {
        onItemClickListener?.invoke(promoFastButton)
    }

    private fun onTakeawayClick(takeawayFastButton: TakeawayFastButton) {
        onItemClickListener?.invoke(takeawayFastButton)
    }

    private fun onLessThan60MinClick(lessThan60MinFastButton: LessThan60MinFastButton) {
        onItemClickListener?.invoke(lessThan60MinFastButton)
    }

    /**
     * Tags-group taps split by target: the body goes to the item listener and the clear action to
     * the clear listener. Sorting and price range follow the same split.
     */
    private fun onTagsGroupItemClick(tagsGroupFastButton: TagsGroupFastButton) {
        onItemClickListener?.invoke(tagsGroupFastButton)
    }

    private fun onTagsGroupClearClick(tagsGroupFastButton: TagsGroupFastButton) {
        onClearClickListener?.invoke(tagsGroupFastButton)
    }

    private fun onSortingItemClick(sortingFastButton: SortingFastButton) {
        onItemClickListener?.invoke(sortingFastButton)
    }

    private fun onSortingClearClick(sortingFastButton: SortingFastButton) {
        onClearClickListener?.invoke(sortingFastButton)
    }

    private fun onPriceRangeClick(priceRangeFastButton: PriceRangeFastButton) {
        onItemClickListener?.invoke(priceRangeFastButton)
    }

    private fun onPriceRangeClearClick(priceRangeFastButton: PriceRangeFastButton) {
        onClearClickListener?.invoke(priceRangeFastButton)
    }

    /**
     * toList copies the list, so later changes to a mutable list the caller keeps do not reach the
     * list submitted to the adapter.
     */
    fun setItems(items: List<AbstractMarketplaceFastButtonUiItem>) {
        adapter.submitItems(items.toList())
    }

    /**
     * Passing null detaches the clear listener, and clear taps are then ignored.
     */
    fun setOnClearClickListener(listener: ((MarketplaceFastButton) -> Unit)?) {
        onClearClickListener = listener
    }

    /**
     * Passing null detaches the item listener. It receives the main tap of every button type, so
     * callers tell types apart by checking the entity's runtime type.
     */
    fun setOnItemClickListener(listener: ((MarketplaceFastButton) -> Unit)?) {
        onItemClickListener = listener
    }
}
