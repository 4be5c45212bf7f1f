/*
 * Renders a RecommendationsBlock as a card holding a nested horizontal grid of recommendation
 * items. configureDelegate reads spacing from resources, sizes items from the screen width and
 * creates an inner diffing adapter with loading and data item delegates. On each bind, bindItems
 * takes the items from the block's state, picks one or two rows, submits the list and shows the
 * shimmer only for Loading. Item clicks, plus-click interception and count changes go to the
 * factory's callbacks.
 */
package com.obnerel.albevo.valvabex.presentation.delegate.block

import evteto.ValvabexRecommendationItem
import dsl.AdapterDelegateViewBinding
import dsl.ViewBindingAdapterDelegate
import app.ui.binding3.CardListBinding
import valvabex.RecommendationValvabexDataUiItem
import cart.blocks.BlockItem
import cart.blocks.RecommendationsBlock
import state.RecommendationsState
import decoration.SpacingConfig
import decoration.SpacingItemDecoration
import res.Dimens

import android.content.res.Resources
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calleria.clearItemDecorations
import com.obnerel.albevo.valvabex.presentation.delegate.RecommendationItemDiffCallback
import com.obnerel.albevo.valvabex.presentation.delegate.recommendationItemDataDelegate
import com.obnerel.albevo.valvabex.presentation.delegate.recommendationItemLoadingDelegate

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as DelegateAdapter

fun recommendationsBlockDelegate(
    onItemClick: (ValvabexRecommendationItem) -> Unit,
    onInterceptPlusClick: (ValvabexRecommendationItem) -> Boolean,
    onCountChanged: (item: ValvabexRecommendationItem, count: Int, position: Int) -> Unit,
): AdapterDelegate<List<BlockItem>> {
    // Inflation goes through createBinding, using an inflater built from the parent's context, and
    // isForViewType claims only RecommendationsBlock entries, so other block types fall through to
    // other delegates.
    return ViewBindingAdapterDelegate(
        onCreateBindingFunction = { layoutInflater: LayoutInflater, parent: ViewGroup ->
            createBinding(layoutInflater, parent)
        },
        onCreateFunction = { parent: ViewGroup -> LayoutInflater.from(parent.context) },
        onBindFunction = { delegate ->
            configureDelegate(onInterceptPlusClick, onCountChanged, onItemClick, delegate)
        },
        isForViewType = { item: Any?, _: List<Any>, _: Int ->
            item is RecommendationsBlock
        },
    )
}

private fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup): CardListBinding {
    return CardListBinding.inflate(layoutInflater, parent, false)
}

private fun configureDelegate(
    onInterceptPlusClick: (ValvabexRecommendationItem) -> Boolean,
    onCountChanged: (item: ValvabexRecommendationItem, count: Int, position: Int) -> Unit,
    onItemClick: (ValvabexRecommendationItem) -> Unit,
    viewHolder: AdapterDelegateViewBinding<RecommendationsBlock, CardListBinding>,
) {
    val spanSpacing = viewHolder.context.resources.getDimensionPixelOffset(Dimens.spanSpacing)
    val startEndPadding = viewHolder.context.resources.getDimensionPixelOffset(Dimens.gridPadding)
    val isGridPadding = viewHolder.context.resources.getDimensionPixelOffset(Dimens.gridPadding)
    // Item width is sized so that three columns fit on the screen
    val spanWidth = computeSpanWidth(isGridPadding, 3, spanSpacing)
    // One inner adapter is made here and set on the list, and the onBind lambda below reuses it,
    // so each bind diffs against the previously submitted list instead of replacing the adapter.
    val itemsAdapter = DelegateAdapter(
        RecommendationItemDiffCallback(),
        recommendationItemLoadingDelegate(spanWidth),
        recommendationItemDataDelegate(
            spanWidth = spanWidth,
            onItemClick = { dispatchItemClick(onItemClick, it) },
            onInterceptPlusClick = onInterceptPlusClick,
            onCountChanged = onCountChanged,
        ),
    )
    viewHolder.binding.cardList.adapter = itemsAdapter

    viewHolder.onBind {
        // Arguments map in order: 5 is the single-row limit, spanSpacing the horizontal spacing,
        // startEndPadding the vertical spacing and the grid padding the edge inset.
        bindItems(
            viewHolder,
            itemsAdapter,
            5,
            spanSpacing,
            startEndPadding,
            isGridPadding,
            it,
        )
    }
}

private fun computeSpanWidth(sidePadding: Int, spanCount: Int, spacing: Int): Int {
    // Integer division floors the result: a 1080 px display, 16 px side padding and 8 px spacing
    // with three spans give (1080 - 32 - 16) / 3 = 344 px. The width comes from the whole display,
    // not from the list's own width.
    return (Resources.getSystem().displayMetrics.widthPixels - sidePadding * 2 - (spanCount - 1) * spacing) / spanCount
}

private fun dispatchItemClick(
    onItemClick: (ValvabexRecommendationItem) -> Unit,
    item: RecommendationValvabexDataUiItem,
) {
    onItemClick.invoke(item.item)
}

private fun bindItems(
    viewHolder: AdapterDelegateViewBinding<RecommendationsBlock, CardListBinding>,
    itemsAdapter: DelegateAdapter<RecommendationValvabexDataUiItem>,
    singleColumnLimit: Int,
    horizontalSpacing: Int,
    verticalSpacing: Int,
    edgeSpacing: Int,
    it: List<Any>,
) {
    val state = viewHolder.item.state
    val isLoading = state is RecommendationsState.Loading
    // Both states carry an items list, so the inner adapter receives items while loading as well
    // as once loaded.
    val items: List<RecommendationValvabexDataUiItem> =
        when (state) {
            is RecommendationsState.Loading -> {
                state.items
            }

            is RecommendationsState.Loaded -> {
                state.items
            }
        }
    configureLayoutManager(
        singleColumnLimit,
        viewHolder,
        horizontalSpacing,
        verticalSpacing,
        edgeSpacing,
        items.size,
    )
    // The commit callback runs only after the differ has applied this list to the inner adapter.
    itemsAdapter.setItems(items) {
        onItemsCommitted(viewHolder)
    }
    // The shimmer follows the state on every bind, so a block moving from Loading to Loaded stops
    // shimmering.
    if (isLoading) {
        viewHolder.binding.cardShimmer.setShimmerVisible(true)
    } else {
        viewHolder.binding.cardShimmer.hideShimmer()
    }
}

private fun onItemsCommitted(
    delegate: AdapterDelegateViewBinding<RecommendationsBlock, CardListBinding>,
) {
    delegate.binding.cardList.E0()
}

// Uses one row when the items fit within the limit, two rows otherwise
private fun configureLayoutManager(
    singleColumnLimit: Int,
    viewHolder: AdapterDelegateViewBinding<RecommendationsBlock, CardListBinding>,
    horizontalSpacing: Int,
    verticalSpacing: Int,
    edgeSpacing: Int,
    size: Int,
) {
    // With the limit of 5, five items give one row and six items give two.
    val spanCount = if (size <= singleColumnLimit) 1 else 2
    viewHolder.binding.cardList.run rv@{
        val existingLayoutManager = layoutManager as? GridLayoutManager
        // The layout manager and spacing decoration are installed only on the first bind of this
        // list. Clearing decorations first keeps exactly one spacing decoration, and later binds
        // only change the span count on the existing grid.
        if (existingLayoutManager == null) {
            layoutManager = GridLayoutManager(
                context,
                spanCount,
                RecyclerView.HORIZONTAL,
                false,
            )
            clearItemDecorations()
            addItemDecoration(
                SpacingItemDecoration(
                    SpacingConfig(
                        horizontalSpacing,
                        verticalSpacing,
                        Rect(edgeSpacing, 0, edgeSpacing, 0),
                    ),
                ),
            )
        } else {
            existingLayoutManager.spanCount = spanCount
        }
    }
}
