/*
 * Renders merchant category rows through adapter delegates and diffs list updates off the main
 * thread with CommerceDiffCallback. When a row is recycled, the adapter copies the scroll state of
 * that row's nested horizontal list into the shared ParcelableStateCache, using the row's item as
 * the key. Rows whose item type is not listed save nothing.
 */
package com.calleria.merchantPage.presentation.commerce.adapter

import androidx.recyclerview.widget.RecyclerView
import catalog.category.MerchantCategory
import catalog.category.SpotlightMainCategory
import catalog.category.SpotlightSection
import com.calleria.merchantPage.presentation.commerce.view.HorizontalPromotionBanner
import resources.ActionIds
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

class CommerceAdapter(
    vararg delegates: AdapterDelegate<List<MerchantCategory>>,
    private val scrollState: ParcelableStateCache,
) : AsyncListDifferDelegationAdapter<MerchantCategory>(
    CommerceDiffCallback, *delegates
) {
    // Keeps the scroll position of a row's nested list, keyed by the row's item.
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Only delegate DSL holders expose the bound item, so other holders are skipped and save
        // nothing.
        if (holder is AdapterDelegateViewHolder<*>) {
            // A holder with no bound item has no key, so nothing is saved for it.
            holder.item?.let { key ->
                when (holder.item) {
                    is MerchantCategory.MenuCategory -> {
                        // Menu rows hold their list inside a HorizontalPromotionBanner, and its
                        // layout manager is read through getLayoutManager().
                        val recyclerView = holder.itemView.findViewById<HorizontalPromotionBanner>(ActionIds.promotionBannerList)

                        // A null layout manager or a null saved state skips the call, so the cache
                        // is not touched for this key.
                        recyclerView.getLayoutManager()?.onSaveInstanceState()?.let {
                            scrollState.saveState(key, it)
                        }
                    }
                    is MerchantCategory.CategoryWithId,
                    is MerchantCategory.PopularBrandCategory -> {
                        // Category rows and popular brand rows share the same nested list id.
                        val recyclerView = holder.itemView.findViewById<RecyclerView>(ActionIds.categoryItemsList)

                        recyclerView.layoutManager?.onSaveInstanceState()?.let {
                            scrollState.saveState(key, it)
                        }
                    }
                    is SpotlightSection.SpotlightState,
                    is SpotlightMainCategory.SpotlightState,
                    is SpotlightSection.SpotlightMainCategory,
                    is SpotlightMainCategory.SpotlightImagesMainCategory -> {
                        // All four spotlight types share one list id. Any other item type matches
                        // no branch and saves nothing.
                        val recyclerView = holder.itemView.findViewById<RecyclerView>(ActionIds.spotlightItemsList)
                        recyclerView.layoutManager?.onSaveInstanceState()?.let {
                            scrollState.saveState(key, it)
                        }
                    }
                }
            }
        }
    }
}
