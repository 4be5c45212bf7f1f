/*
 * Builds the adapter delegate that shows a LabeledSection as a title, a see-all button and a
 * nested horizontal product list inside a List<ProductItem> adapter. Each view holder gets its own
 * nested AsyncListDifferDelegationAdapter when it is created. Each later bind either forwards
 * per-product payloads to that nested adapter or does a full rebind of the title, listeners and
 * items. Scroll offsets of the nested lists survive recycling through the shared blocksStates map,
 * which is keyed by outer adapter position: recycling writes an entry, and the next full bind at
 * that position restores the entry and deletes it.
 */
package com.calleria.merchant.presentation.marketplace.delegate.block

import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.model.LabeledSection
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
 * Adapter delegate with a titled horizontal list of products
 */
fun productsBlockDelegate(
    onBlockClick: (LabeledSection) -> Unit,
    nestedAdapterDelegatesManager: AdapterDelegatesManager<List<Any>>,
    blocksStates: SparseArray<Parcelable>,
    combinedCartUseCase: CartOperations,
    recycledViewPool: RecyclerView.RecycledViewPool?
): AdapterDelegate<List<ProductItem>> = adapterDelegate<LabeledSection, ProductItem>(LayoutIds.products_block) {
    // Runs once per created view holder, so the nested adapter and list setup below are reused by
    // every later bind of that holder.
    setUpProductsBlock(
        combinedCartUseCase, nestedAdapterDelegatesManager,
        recycledViewPool, onBlockClick, blocksStates, this
    )
}
private fun setUpProductsBlock(
    combinedCartUseCase: CartOperations,
    nestedAdapterDelegatesManager: AdapterDelegatesManager<List<Any>>,
    recycledViewPool: RecyclerView.RecycledViewPool?,
    onBlockClick: (LabeledSection) -> Unit,
    blocksStates: SparseArray<Parcelable>,
    viewHolder: AdapterDelegateViewHolder<LabeledSection>
) {
    val blockTitle = viewHolder.findViewById<TextView>(ViewIds.block_title)
    val seeAllButton = viewHolder.findViewById<TextView>(ViewIds.see_all_button)
    val productsList = viewHolder.findViewById<RecyclerView>(ViewIds.products_list)

    // Nested rows are diffed with CartDiffCallback built on the cart use case, and their view
    // types come from the externally supplied nested delegates manager.
    val productItemsAdapter = AsyncListDifferDelegationAdapter(
        CartDiffCallback(combinedCartUseCase),
        nestedAdapterDelegatesManager
    )

    // Configure the horizontal list
    productsList.apply {
        layoutParams = layoutParams.apply {
            // The list height comes from BlockHeightMeasurer instead of from its content, which
            // matches the setHasFixedSize(true) call below.
            height = BlockHeightMeasurer.measureHeight(context)
        }
        itemAnimator = null
        setHasFixedSize(true)
        addItemDecoration(EdgeSpacingDecoration(dpToPxInt(12)))
        addItemDecoration(EdgeSpacingItemDecoration(dpToPxInt(16)))
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
                    initialPrefetchItemCount = 3
            }
        recycledViewPool?.let { setRecycledViewPool(it) }
        adapter = productItemsAdapter
    }

    // The block this holder last showed; a holder rebound to another block with no saved state
    // starts at its first product.
    var boundBlock: LabeledSection? = null

    viewHolder.bind {
        if (it.isEmpty()) {
            val position = viewHolder.bindingAdapterPosition
            // The list resets only on a full bind of a different block instance that has no saved
            // state; for example, a holder that showed block A and is rebound to block B at
            // position 7 with no entry at key 7 jumps to product 0, while an entry at key 7 is
            // left for bindProductsBlock to restore.
            if (viewHolder.item !== boundBlock &&
                (position == RecyclerView.NO_POSITION || blocksStates[position] == null)
            ) {
                productsList.scrollToPosition(0)
            }
            boundBlock = viewHolder.item
        }
        // The check above must run before this call, because this call removes the saved entry
        // that the check reads.
        bindProductsBlock(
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

    // This callback is the only place that fills blocksStates; a holder recycled while at
    // NO_POSITION saves nothing.
    viewHolder.onViewRecycled { saveProductsListState(viewHolder, productsList, blocksStates, blockTitle, seeAllButton) }
}

private fun bindProductsBlock(
    blockTitle: TextView,
    viewHolder: AdapterDelegateViewHolder<LabeledSection>,
    onBlockClick: (LabeledSection) -> Unit,
    seeAllButton: TextView,
    productItemsAdapter: AsyncListDifferDelegationAdapter<Any>,
    blocksStates: SparseArray<Parcelable>,
    productsList: RecyclerView,
    payloads: List<Any>
) {
    // A partial bind only refreshes the product at each ProductItemIndex; other payload types are
    // ignored, and the title, listeners and items stay as they are.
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
        // Blocks without items get no click handling, and passing null also removes any listener
        // left from an earlier bind.
        bindClickListeners(blockTitle, seeAllButton, viewHolder, onBlockClick)
    } else {
        bindClickListeners(blockTitle, seeAllButton, viewHolder, null)
    }

    seeAllButton.visibility = if (viewHolder.item.hasItems) View.VISIBLE else View.GONE

    val items = if (viewHolder.item.hasItems) {
        // Non-empty blocks end with a BlockEntry tile that carries the see-all text, so a block
        // with 5 products gives the nested list 6 entries.
        viewHolder.item.body.items + BlockEntry(viewHolder.item, viewHolder.getString(StringIds.see_all))
    } else {
        viewHolder.item.body.items
    }

    productItemsAdapter.setItems(items)

    // Restore scroll state
    viewHolder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
        blocksStates[position]?.let { state ->
            productsList.layoutManager?.onRestoreInstanceState(state)
            // Removing the entry makes the restore happen once: a later full bind at the same
            // position, such as a data refresh, keeps the current offset instead of jumping back.
            blocksStates.remove(position)
        }
            }
        }
private fun saveProductsListState(
    viewHolder: AdapterDelegateViewHolder<LabeledSection>,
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
    viewHolder: AdapterDelegateViewHolder<LabeledSection>,
    onBlockClick: ((LabeledSection) -> Unit)?
) {
    // A null callback produces a null listener, which clears the listener on both views; otherwise
    // the title and the button share one listener instance.
    val safeClickListener = onBlockClick?.let { block ->
        SafeClickListener(
            onSafeClick = { view -> handleBlockClick(block, viewHolder, view) }
        )
    }

    blockTitle.setOnClickListener(safeClickListener)
    seeAllButton.setOnClickListener(safeClickListener)
}

private fun handleBlockClick(
    onBlockClick: (LabeledSection) -> Unit, viewHolder: AdapterDelegateViewHolder<LabeledSection>, view: View
) {
    // The item is read when the click happens, so the reported block is the one bound at that
    // moment, not the one bound when the listener was created.
    onBlockClick(viewHolder.item)
}
