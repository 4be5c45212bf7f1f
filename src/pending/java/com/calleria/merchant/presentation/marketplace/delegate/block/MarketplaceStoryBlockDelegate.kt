package com.calleria.merchant.presentation.marketplace.delegate.block

import android.view.LayoutInflater
import app.catalog.model.ProductItem
import app.catalog.model.ResultSection
import com.calleria.merchant.presentation.adapter.MarketplaceStoriesDelegates
import com.calleria.utils.dpToPxInt
import app.binding3.RecyclerViewBinding
import app.carousel.EdgeSpacingDecoration
import app.view.EdgeSpacingItemDecoration
import delegates.AdapterDelegate
import delegates.DelegationAdapter
import dsl.LayoutAdapterDelegate
import res.R
import story2.EntityStoryItem

/**
 * Shows a ResultSection's stories as a nested list; the inner adapter and its decorations are
 * created once per view holder, not per bind.
 */
fun marketplaceStoryBlockDelegate(
    onStoryItemClick: (EntityStoryItem) -> Unit,
): AdapterDelegate<List<ProductItem>> = LayoutAdapterDelegate(
    layoutId = R.layout.list_vertical_stories,
    isForViewType = { item, _, _ -> item is ResultSection },
    onCreateViewHolder = { vh ->
        val binding = RecyclerViewBinding.bind(vh.itemView)

        binding.recyclerView.apply {
            setHasFixedSize(true)
            itemAnimator = null
            // Two decorations are added once here; adding them in onBind would stack spacing on
            // every rebind.
            addItemDecoration(EdgeSpacingItemDecoration(dpToPxInt(16)))
            addItemDecoration(EdgeSpacingDecoration(dpToPxInt(8)))
        }

        val storiesAdapter = DelegationAdapter(
            MarketplaceStoriesDelegates.itemDelegate(onStoryItemClick),
        )

        binding.recyclerView.adapter = storiesAdapter

        vh.onBind {
            storiesAdapter.items = (
                vh.item as ResultSection
            ).body.stories.map { EntityStoryItem(it) }

            // A full refresh is needed because the whole list is replaced on each bind with no
            // diffing, and item animations are off.
            storiesAdapter.notifyDataSetChanged()
        }
    },
    layoutInflater = { parent, layoutId ->
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    },
)
