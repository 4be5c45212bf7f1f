/*
 * Builds the adapter delegate for a CategoryListSection: a titled row with a see-all button and a
 * nested horizontal list of the section's items, placed inside a List<ProductItem> adapter.
 * Creating a holder sets up its nested AsyncListDifferDelegationAdapter and list once. After that,
 * binds with payloads only refresh single nested items, and binds without payloads replace the
 * title, listeners and item list. Nested scroll positions move through the shared blocksStates
 * map: onViewRecycled stores the layout manager state under the outer position, and the next full
 * bind at that position applies the state and drops it.
 */
package com.calleria.merchant.presentation.marketplace.delegate.block

import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.model.CategoryListSection
import app.catalog.model.ProductItem
import app.home.shortcut.BlockEntry
import app.carousel.EdgeSpacingDecoration
import app.view.EdgeSpacingItemDecoration
import cart.adapter.CartDiffCallback
import cart.adapter.ProductItemIndexPayload as ProductItemIndex
import com.calleria.utils.SafeClickListener
import com.calleria.utils.dpToPxInt
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import resources.LayoutIds
import resources.StringIds
import resources.ViewIds

/**
 * Adapter delegate with a titled horizontal list of a subcategory's items
 */
fun subcategoryBlockDelegate(
    onBlockClick: (CategoryListSection) -> Unit,
    nestedAdapterDelegatesManager: AdapterDelegatesManager<List<Any>>,
    blocksStates: SparseArray<Parcelable>,
    combinedCartUseCase: CartOperations,
    recycledViewPool: RecyclerView.RecycledViewPool?
): AdapterDelegate<List<ProductItem>> = adapterDelegate<CategoryListSection, ProductItem>(LayoutIds.subcategory_block) {
    // Runs once per created view holder, so each holder keeps one nested adapter and list
    // configuration for its whole life.
    setUpSubcategoryBlock(
        combinedCartUseCase, nestedAdapterDelegatesManager,
        recycledViewPool, onBlockClick, blocksStates, this
    )
}

private fun setUpSubcategoryBlock(
    combinedCartUseCase: CartOperations,
    nestedAdapterDelegatesManager: AdapterDelegatesManager<List<Any>>,
    recycledViewPool: RecyclerView.RecycledViewPool?,
    onBlockClick: (CategoryListSection) -> Unit,
    blocksStates: SparseArray<Parcelable>,
    viewHolder: AdapterDelegateViewHolder<CategoryListSection>
) {
    val blockTitle = viewHolder.findViewById<TextView>(ViewIds.block_title)
    val seeAllButton = viewHolder.findViewById<TextView>(ViewIds.see_all_button)
    val productsList = viewHolder.findViewById<RecyclerView>(ViewIds.products_list)

    // The nested adapter compares entries with CartDiffCallback over the cart use case and renders
    // them through the nested delegates manager passed in by the caller.
    val productItemsAdapter = AsyncListDifferDelegationAdapter(
        CartDiffCallback(combinedCartUseCase),
        nestedAdapterDelegatesManager
    )

    // Configure the horizontal list
    productsList.apply {
        layoutParams = layoutParams.apply {
            // The height is set up front from BlockHeightMeasurer, so the nested list does not
            // resize with its items; setHasFixedSize(true) relies on this.
            height = BlockHeightMeasurer.measureHeight(context)
        }
        itemAnimator = null
        setHasFixedSize(true)
        addItemDecoration(EdgeSpacingDecoration(dpToPxInt(12)))
        addItemDecoration(EdgeSpacingItemDecoration(dpToPxInt(16)))
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
                    initialPrefetchItemCount = 3
            }
        // Without a pool the list keeps its own default pool; with one, its item views can be
        // reused across other lists given the same pool.
        recycledViewPool?.let { setRecycledViewPool(it) }
        adapter = productItemsAdapter
    }

    // The block this holder last showed; a holder rebound to another block with no saved state
    // starts at its first product.
    var boundBlock: CategoryListSection? = null

    viewHolder.bind {
        if (it.isEmpty()) {
            val position = viewHolder.bindingAdapterPosition
            // Identity comparison means rebinding the same section instance never resets the list;
            // a new instance resets to item 0 only when its position is unknown or has no stored
            // state, because a stored state is applied later by bindSubcategoryBlock.
            if (viewHolder.item !== boundBlock &&
                (position == RecyclerView.NO_POSITION || blocksStates[position] == null)
            ) {
                productsList.scrollToPosition(0)
            }
            boundBlock = viewHolder.item
        }
        // This call must come after the reset check, since it deletes the stored state that the
        // check looks up.
        bindSubcategoryBlock(
            blockTitle,
            viewHolder,
            onBlockClick,
            seeAllButton,
            productItemsAdapter,
            blocksStates,
            productsList,
            it
        )
    }

    // Listeners are cleared here as well, so a recycled holder waiting in the pool cannot report
    // clicks.
    viewHolder.onViewRecycled { saveSubcategoryListState(viewHolder, productsList, blocksStates, blockTitle, seeAllButton) }
}

private fun bindSubcategoryBlock(
    blockTitle: TextView,
    viewHolder: AdapterDelegateViewHolder<CategoryListSection>,
    onBlockClick: (CategoryListSection) -> Unit,
    seeAllButton: TextView,
    productItemsAdapter: AsyncListDifferDelegationAdapter<Any>,
    blocksStates: SparseArray<Parcelable>,
    productsList: RecyclerView,
    payloads: List<Any>
) {
    // Each ProductItemIndex payload triggers notifyItemChanged on just that nested item; unknown
    // payloads are skipped, and the early return leaves the rest of the bound state untouched.
    if (payloads.isNotEmpty()) {
        // Handle specific payload updates
        payloads.forEach { change ->
            when (change) {
                is ProductItemIndex -> {
                    productItemsAdapter.notifyItemChanged(change.itemIndex)
                }
            }
        }
        return
    }

    // Full binding
    blockTitle.text = viewHolder.item.header.title

    // Bind click listeners
    if (viewHolder.item.hasItems) {
        // Only sections with items are clickable; for an empty section, passing null removes a
        // listener set while the holder showed an earlier section.
        bindClickListeners(blockTitle, seeAllButton, viewHolder, onBlockClick)
    } else {
        bindClickListeners(blockTitle, seeAllButton, viewHolder, null)
    }

    seeAllButton.visibility = if (viewHolder.item.hasItems) View.VISIBLE else View.GONE

    val items = if (viewHolder.item.hasItems) {
        // A trailing BlockEntry with the see-all text is appended, so a section with 3 items shows
        // 4 cells, with the see-all cell last.
        viewHolder.item.body.items + BlockEntry(viewHolder.item, viewHolder.getString(StringIds.see_all))
    } else {
        viewHolder.item.body.items
    }

    // The new list is diffed asynchronously against the list this holder showed before.
    productItemsAdapter.setItems(items)

    // Restore scroll state
    viewHolder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
        blocksStates[position]?.let { state ->
            productsList.layoutManager?.onRestoreInstanceState(state)
            // Dropping the entry keeps a later refresh at this position from restoring a stale
            // offset.
            blocksStates.remove(position)
        }
            }
        }

private fun saveSubcategoryListState(
    viewHolder: AdapterDelegateViewHolder<CategoryListSection>,
    productsList: RecyclerView,
    blocksStates: SparseArray<Parcelable>,
    blockTitle: TextView,
    seeAllButton: TextView
) {
    // Save scroll state
    viewHolder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
        productsList.layoutManager?.onSaveInstanceState()?.let { state ->
            blocksStates.put(position, state)
        }
    }

    // Clear click listeners
    bindClickListeners(blockTitle, seeAllButton, viewHolder, null)
}

private fun bindClickListeners(
    blockTitle: TextView,
    seeAllButton: TextView,
    viewHolder: AdapterDelegateViewHolder<CategoryListSection>,
    onBlockClick: ((CategoryListSection) -> Unit)?
) {
    // The title and the see-all button get the same listener, or both get null when there is no
    // callback.
    val safeClickListener = onBlockClick?.let { block ->
        SafeClickListener(
            onSafeClick = { view -> handleBlockClick(block, viewHolder, view) }
        )
    }

    blockTitle.setOnClickListener(safeClickListener)
    seeAllButton.setOnClickListener(safeClickListener)
}

private fun handleBlockClick(
    onBlockClick: (CategoryListSection) -> Unit,
    viewHolder: AdapterDelegateViewHolder<CategoryListSection>,
    view: View
) {
    // The item is looked up at click time, so the callback gets whichever section the holder
    // currently shows.
    onBlockClick(viewHolder.item)
}
