/*
 * Shows one ItemsHeaderSection as a merchant header above a horizontal nested product list, as an
 * adapter delegate whose setup runs once per created view holder. Setup finds the views, gives
 * each holder its own nested adapter and configures the list. Each bind either forwards
 * per-product payloads to the nested adapter or fully redraws the header and products. The
 * caller's blocksStates map, keyed by binding adapter position, carries the nested scroll state
 * from a holder's recycle to the next full bind at that position, which restores it once and
 * removes it. Click listeners are attached on each full bind and detached on recycle.
 */
package com.calleria.merchant.presentation.marketplace.delegate.block

import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.util.set
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cart.adapter.CartDiffCallback
import cart.adapter.ProductItemIndexPayload as ProductItemIndex
import app.catalog.model.ItemsHeaderSection
import app.catalog.model.ProductItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.core.merchant.entity.StatusMerchant
import com.calleria.setTextOrHide
import com.calleria.utils.SafeClickListener
import com.calleria.utils.dpToPxInt
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import app.carousel.EdgeSpacingDecoration
import app.view.EdgeSpacingItemDecoration
import merchant.R
import app.home.shortcut.BlockEntry

/**
 * blocksStates and recycledViewPool are passed straight through to every holder this delegate
 * creates, so all blocks share them.
 */
fun createMerchantBlockDelegate(
    onBlockClick: (ItemsHeaderSection, Int) -> Unit,
    nestedAdapterDelegatesManager: AdapterDelegatesManager<List<Any>>,
    blocksStates: SparseArray<Parcelable>,
    combinedCartUseCase: CartOperations,
    recycledViewPool: RecyclerView.RecycledViewPool?,
): AdapterDelegate<List<ProductItem>> {

    // Matches items that are ItemsHeaderSection within a List of ProductItem; the lambda runs once
    // per new view holder, not once per bind.
    return adapterDelegate<ItemsHeaderSection, ProductItem>(
        R.layout.item_merchant_block, // layout with recyclerview
    ) {
        setUpMerchantBlockViews(
            combinedCartUseCase,
            nestedAdapterDelegatesManager,
            recycledViewPool,
            onBlockClick,
            blocksStates,
            this
        )
    }
}

/**
 * Everything created here (found views, nested adapter, list settings) lives as long as the holder
 * and is reused across binds.
 */
private fun setUpMerchantBlockViews(
    combinedCartUseCase: CartOperations,
    nestedAdapterDelegatesManager: AdapterDelegatesManager<List<Any>>,
    recycledViewPool: RecyclerView.RecycledViewPool?,
    onBlockClick: (ItemsHeaderSection, Int) -> Unit,
    blocksStates: SparseArray<Parcelable>,
    holder: AdapterDelegateViewHolder<ItemsHeaderSection>
) {

    val merchantImage: ImageView = holder.findViewById(R.id.merchant_image)
    val merchantImageOverlay: TextView = holder.findViewById(R.id.merchant_image_overlay)
    val merchantName: TextView = holder.findViewById(R.id.merchant_name)
    val estimatedDeliveryTime: TextView = holder.findViewById(R.id.estimated_delivery_time)
    val merchantArrowButton: View = holder.findViewById(R.id.merchant_arrow_button)
    val merchantRating: TextView = holder.findViewById(R.id.merchant_rating)
    val merchantBlockListView: RecyclerView = holder.findViewById(R.id.products_list)
    val freeDeliveryLabel: TextView = holder.findViewById(R.id.free_delivery_label)

    // Nested item changes are diffed with CartDiffCallback built from the cart operations.
    val adapter = AsyncListDifferDelegationAdapter(
        CartDiffCallback(combinedCartUseCase),
        nestedAdapterDelegatesManager,
    )

    merchantBlockListView.layoutParams.let {
        // The height comes from BlockHeightMeasurer rather than from the products, which is what
        // lets setHasFixedSize(true) below hold.
        it.height = BlockHeightMeasurer.measureHeight(merchantBlockListView.context)
        merchantBlockListView.layoutParams = it
    }

    // With no animator, the notifyItemChanged calls on the payload path update nested items
    // without a change animation.
    merchantBlockListView.itemAnimator = null
    merchantBlockListView.setHasFixedSize(true)
    merchantBlockListView.addItemDecoration(EdgeSpacingDecoration(12.dpToPxInt()))
    merchantBlockListView.addItemDecoration(EdgeSpacingItemDecoration(16.dpToPxInt()))
    merchantBlockListView.layoutManager = LinearLayoutManager(
        merchantBlockListView.context,
        RecyclerView.HORIZONTAL,
        false
    ).apply {
        // Lets the outer list's prefetch lay out the first 3 products of this nested list before
        // the block scrolls into view.
        initialPrefetchItemCount = 3
    }

    // A non-null pool lets nested lists of all blocks reuse each other's product view holders;
    // null keeps the list's own pool.
    recycledViewPool?.let { merchantBlockListView.setRecycledViewPool(it) }

    merchantBlockListView.adapter = adapter

    // The block this holder last showed. A holder rebound to another block with no saved state
    // starts at its first product; a full rebind of the same block keeps its scroll.
    var boundBlock: ItemsHeaderSection? = null

    holder.bind { payloads ->
        if (payloads.isEmpty()) {
            val position = holder.bindingAdapterPosition
            // The check is by identity: a different instance, even an equal one, counts as another
            // block. For example, at position 5 with no blocksStates[5], the list jumps to 0; if
            // an entry exists, applyMerchantBlock restores it instead.
            if (holder.item !== boundBlock &&
                (position == RecyclerView.NO_POSITION || blocksStates[position] == null)
            ) {
                merchantBlockListView.scrollToPosition(0)
            }
            boundBlock = holder.item
        }
        applyMerchantBlock(
            holder,
            onBlockClick,
            merchantImage,
            merchantImageOverlay,
            merchantName,
            merchantRating,
            freeDeliveryLabel,
            estimatedDeliveryTime,
            adapter,
            merchantBlockListView,
            blocksStates,
            merchantArrowButton,
            payloads
        )
    }

    // Runs before the holder is reused, while bindingAdapterPosition still points at the block
    // being left.
    holder.onViewRecycled {
        saveBlockState(
            holder,
            merchantBlockListView,
            blocksStates,
            merchantImage,
            merchantImageOverlay,
            merchantName,
            estimatedDeliveryTime,
            merchantArrowButton
        )
    }
}

private fun applyMerchantBlock(
    holder: AdapterDelegateViewHolder<ItemsHeaderSection>,
    onBlockClick: (ItemsHeaderSection, Int) -> Unit,
    merchantImage: ImageView,
    merchantImageOverlay: TextView,
    merchantName: TextView,
    merchantRating: TextView,
    freeDeliveryLabel: TextView,
    estimatedDeliveryTime: TextView,
    productItemsAdapter: AsyncListDifferDelegationAdapter<Any>,
    productsList: RecyclerView,
    blocksStates: SparseArray<Parcelable>,
    merchantArrowButton: View,
    payloads: List<Any>
) {
    // Partial update: only ProductItemIndex payloads act, each refreshing one nested product by
    // its index; other payloads are ignored and the header is not touched.
    if (payloads.isNotEmpty()) {
        payloads.forEach {
            it.takeIf { it is ProductItemIndex }?.also {
                it as ProductItemIndex
                productItemsAdapter.notifyItemChanged(it.itemIndex)
            }
        }
        return
    }

    val merchant = holder.item.header.merchant
    val isMerchantOpen = merchant.isOpen()

    // Listeners are set again on every full bind because saveBlockState removes them on recycle.
    setClickListeners(
        merchantImage,
        merchantImageOverlay,
        merchantName,
        estimatedDeliveryTime,
        merchantArrowButton,
        holder,
        onBlockClick
    )

    // DATA caches the fetched source; the placeholder shows while loading and on failure.
    Glide.with(merchantImage)
        .load(merchant.imageUrl)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(R.drawable.merchant_placeholder)
        .error(R.drawable.merchant_placeholder)
        .into(merchantImage)

    merchantImageOverlay.setText(R.string.merchant_closed)
    merchantImageOverlay.isVisible = !merchant.isOpen()

    merchantName.text = merchant.name
    merchantRating.setTextOrHide(merchant.rating?.toString())
    freeDeliveryLabel.isVisible = merchant.hasTypeTwoPromotion()
    // Takeaway-only status replaces the time text; when closed, the text is hidden below either
    // way.
    if (merchant.statusMerchant == StatusMerchant.AvailableForTakeaway) {
        estimatedDeliveryTime.text = holder.getString(R.string.takeaway_only)
    } else {
        estimatedDeliveryTime.text = holder.getString(R.string.estimated_delivery_time_format, merchant.timeValue, merchant.timeUnit)
    }
    estimatedDeliveryTime.isVisible = isMerchantOpen

    // A non-empty list gets a trailing BlockEntry with the see-all label, so 4 products give the
    // nested adapter 5 items; an empty list hides the nested list.
    holder.item.body.let {
        if (it.items.isEmpty()) {
            productItemsAdapter.items = it.items
            productsList.isVisible = false
        } else {
            productItemsAdapter.items =
                it.items +
                    BlockEntry(
                        block = holder.item,
                        label = holder.getString(R.string.see_all)
                    )
            productsList.isVisible = true
        }
    }

    val position = holder.bindingAdapterPosition

    // Runs after the items are set; the entry is removed so a saved state is restored once, and
    // later full binds at this position keep the current scroll.
    if (position != RecyclerView.NO_POSITION) {
        blocksStates[position]?.let { state ->
            productsList.layoutManager?.onRestoreInstanceState(state)
            blocksStates.remove(position)
        }
    }
}

/**
 * Stores the nested layout manager state under the current position; if the holder has no position
 * or the state is null, nothing is stored and any older entry stays.
 */
private fun saveBlockState(
    holder: AdapterDelegateViewHolder<ItemsHeaderSection>,
    merchantBlockListView: RecyclerView,
    blocksStates: SparseArray<Parcelable>,
    merchantImage: ImageView,
    merchantImageOverlay: TextView,
    merchantName: TextView,
    estimatedDeliveryTime: TextView,
    merchantArrowButton: View
) {
    val position = holder.bindingAdapterPosition

    if (position != RecyclerView.NO_POSITION) {
        merchantBlockListView.layoutManager?.onSaveInstanceState()?.let { state ->
            blocksStates[position] = state
        }
    }

    // Passing null clears the listeners so a recycled holder does not call onBlockClick.
    setClickListeners(
        merchantImage,
        merchantImageOverlay,
        merchantName,
        estimatedDeliveryTime,
        merchantArrowButton,
        holder,
        null
    )
}

/**
 * A null callback gives a null listener, which removes clicks from all five views.
 */
private fun setClickListeners(
    merchantImage: ImageView,
    merchantImageOverlay: TextView,
    merchantName: TextView,
    estimatedDeliveryTime: TextView,
    merchantArrowButton: View,
    holder: AdapterDelegateViewHolder<ItemsHeaderSection>,
    onBlockClick: ((ItemsHeaderSection, Int) -> Unit)?
) {
    val clickListener = onBlockClick?.let { onBlockClick ->
        SafeClickListener {
            // Item and layout position are read when the click happens, not when the listener was
            // set.
            onBlockClick(holder.item, holder.layoutPosition)
        }
    }
    merchantImage.setOnClickListener(clickListener)
    merchantImageOverlay.setOnClickListener(clickListener)
    merchantName.setOnClickListener(clickListener)
    estimatedDeliveryTime.setOnClickListener(clickListener)
    merchantArrowButton.setOnClickListener(clickListener)
}
