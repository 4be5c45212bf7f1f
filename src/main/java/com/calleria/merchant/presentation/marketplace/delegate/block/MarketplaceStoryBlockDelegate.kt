/*
 * Builds an adapter delegate that shows a ResultSection as a nested RecyclerView of stories. The
 * inner list, its decorations and its ListDelegationAdapter are set up once per view holder. Each
 * bind wraps the section's body items in EntityStoryItem and hands them to that adapter, whose
 * item delegate sends clicks to onStoryItemClick.
 */
package com.calleria.merchant.presentation.marketplace.delegate.block

import android.view.LayoutInflater
import app.catalog.model.ProductItem
import app.catalog.model.ResultSection
import com.calleria.merchant.presentation.adapter.MarketplaceStoriesDelegates
import com.calleria.utils.dpToPxInt
import app.binding5.RecyclerViewBinding
import app.carousel.EdgeSpacingDecoration
import app.view.EdgeSpacingItemDecoration
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import res.R
import story2.EntityStoryItem

fun marketplaceStoryBlockDelegate(
    onStoryItemClick: (EntityStoryItem) -> Unit,
): AdapterDelegate<List<ProductItem>> = adapterDelegate<ResultSection, ProductItem>(
    layout = R.layout.list_vertical_stories,
    on = { item, _, _ -> item is ResultSection },
    block = { val vh = this
        val binding = RecyclerViewBinding.bind(vh.itemView)

        binding.recyclerView.apply {
            setHasFixedSize(true)
            // With no item animator, the full refresh on each bind redraws without change
            // animations.
            itemAnimator = null
            // The two spacings are given in dp and converted to pixels, 16 and 8 respectively.
            addItemDecoration(EdgeSpacingItemDecoration(dpToPxInt(16)))
            addItemDecoration(EdgeSpacingDecoration(dpToPxInt(8)))
        }

        val storiesAdapter = ListDelegationAdapter(
            MarketplaceStoriesDelegates.itemDelegate(onStoryItemClick),
        )

        binding.recyclerView.adapter = storiesAdapter

        vh.bind {
            storiesAdapter.items = (
                vh.item as ResultSection
            ).body.items.map { EntityStoryItem(it) }

            // Assigning items does not refresh the list by itself, so the whole inner list is
            // redrawn here.
            storiesAdapter.notifyDataSetChanged()
        }
    },
    layoutInflater = { parent, layoutId ->
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    },
)
