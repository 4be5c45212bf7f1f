/*
 * Shows a titled three-column grid of recommended menu items, with a shimmering placeholder grid
 * while they load. setup must run first: it builds the real adapter from the caller's callbacks,
 * attaches it and switches to Loading. setState then swaps between the shimmer and the real grid,
 * replacing the items and refreshing the whole list, while updateItem redraws one cell found by
 * id.
 */
package com.albevo.product_recommendations

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.calleria.layoutInflaterOf
import com.calleria.setShimmerVisible
import com.calleria.setTextOrHide
import com.calleria.store.cart.MenuData
import com.calleria.utils.ContextColors
import com.calleria.utils.dpToPxInt
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.albevo.product_card.ProductCard
import app.shimmerlist.ShimmerDetailBinding
import app.view.GridSpacingItemDecoration
import resources.ColorIds
import resources.IdRes

/**
 * Both adapters refresh with notifyDataSetChanged, so that lint warning is suppressed for the
 * whole class.
 */
@SuppressLint("NotifyDataSetChanged")
class ProductRecommendationsListV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ShimmerDetailBinding =
        ShimmerDetailBinding.inflate(layoutInflaterOf(), this)
    /**
     * Null until setup runs; every use goes through a safe call or an early return, so calls made
     * before setup only change visibility or do nothing.
     */
    private var adapter: ListDelegationAdapter<List<MenuData>>? = null
    /**
     * The stub delegate inflates its layout and binds nothing, so plain Any objects are enough as
     * items.
     */
    private val stubAdapter: ListDelegationAdapter<List<Any>> =
        ListDelegationAdapter(stubDelegate())

    init {
        val spacing = 20.dpToPxInt()
        // Both grids share one decoration instance; its first argument matches the 3-column span
        // of both layout managers.
        val decoration = GridSpacingItemDecoration(3, 8.dpToPxInt(), spacing, false)
        binding.recommendationsList.apply {
            // With no item animator, full refreshes and single-cell updates redraw in place
            // without change animations.
            itemAnimator = null
            addItemDecoration(decoration)
            layoutManager = GridLayoutManager(context, 3)
        }

        binding.list.apply {
            itemAnimator = null
            addItemDecoration(decoration)
            layoutManager = GridLayoutManager(context, 3)
        }

        // Placeholder cells shown in the loading stub list
        stubAdapter.items = List(3) { Any() }
        stubAdapter.notifyDataSetChanged()
        binding.list.adapter = stubAdapter
    }

    private fun refreshAdapter() {
        adapter?.notifyDataSetChanged()
    }

    private fun productItemDelegate(
        onItemClick: (MenuData) -> Unit,
        onAddItemClick: (MenuData) -> Boolean,
        onDeleteItemClick: (MenuData) -> Boolean,
        initItemsCountFunction: (MenuData) -> Int,
        isMerchantReadyForService: () -> Boolean,
    ): AdapterDelegate<List<MenuData>> =
        adapterDelegate<MenuData, MenuData>(IdRes.productItem) {
            initProductItemViewHolder(
                isMerchantReadyForService = isMerchantReadyForService,
                onItemClick = onItemClick,
                onAddButtonClick = onAddItemClick,
                onDeleteButtonClick = onDeleteItemClick,
                countInit = initItemsCountFunction,
                holder = this
            )
        }

    /**
     * Runs once per created view holder: one ProductCard wraps the item view and is reused for
     * every later bind of that holder.
     */
    private fun initProductItemViewHolder(
        isMerchantReadyForService: () -> Boolean,
        onItemClick: (MenuData) -> Unit,
        onAddButtonClick: (MenuData) -> Boolean,
        onDeleteButtonClick: (MenuData) -> Boolean,
        countInit: (MenuData) -> Int,
        holder: AdapterDelegateViewHolder<MenuData>
    ) {
        val binder = ProductCard(holder.itemView)

        holder.bind {
            bindProductItem(
                binder = binder,
                holder = holder,
                isMerchantReadyForService = isMerchantReadyForService,
                onItemClick = onItemClick,
                onAddButtonClick = onAddButtonClick,
                onDeleteButtonClick = onDeleteButtonClick,
                countInit = countInit
            )
        }
    }

    private fun bindProductItem(
        binder: ProductCard,
        holder: AdapterDelegateViewHolder<MenuData>,
        isMerchantReadyForService: () -> Boolean,
        onItemClick: (MenuData) -> Unit,
        onAddButtonClick: (MenuData) -> Boolean,
        onDeleteButtonClick: (MenuData) -> Boolean,
        countInit: (MenuData) -> Int
    ) {
        // The callbacks read holder.item only when they fire, so a recycled holder reports the
        // item it shows now. isMerchantReadyForService is evaluated at bind time, so a change in
        // its answer appears only after the cell is bound again.
        binder.bind(
            holder.item,
            { onItemClick(holder.item) },
            { onAddButtonClick(holder.item) },
            { onDeleteButtonClick(holder.item) },
            { countInit(holder.item) },
            isMerchantReadyForService(),
            3
        )
    }

    private fun stubDelegate(): AdapterDelegate<List<Any>> =
        adapterDelegate<Any, Any>(IdRes.productItemStub) { }

    fun setup(
        initItemsCountFunction: (MenuData) -> Int,
        onItemClick: (MenuData) -> Unit,
        onAddItemClick: (MenuData) -> Boolean,
        onDeleteItemClick: (MenuData) -> Boolean,
        highlightTitle: Boolean,
        isMerchantReadyForService: () -> Boolean
    ) {
        // When false, the title color is left unchanged, so a highlight from an earlier call
        // stays.
        if (highlightTitle) {
            binding.recommendationsTitle.setTextColor(ContextColors.colorOf(this, ColorIds.titleHighlight))
        }

        val newAdapter = ListDelegationAdapter(
            productItemDelegate(
                onItemClick = onItemClick,
                onAddItemClick = onAddItemClick,
                onDeleteItemClick = onDeleteItemClick,
                initItemsCountFunction = initItemsCountFunction,
                isMerchantReadyForService = isMerchantReadyForService
            )
        )
        // A new adapter replaces any previous one, dropping its items and callbacks until the next
        // Success.
        binding.recommendationsList.adapter = newAdapter
        this.adapter = newAdapter
        // This has to come after the assignment above; otherwise the empty list would go to the
        // old adapter, or nowhere.
        setState(ProductRecommendationsState.Loading)
    }

    fun updateItem(item: MenuData) {
        // Does nothing before setup or while the adapter's items are null.
        val currentAdapter = adapter ?: return
        val index = currentAdapter.items?.indexOfFirst { it.id == item.id } ?: return
        // The list itself is not changed: the cell rebinds from the item already stored at that
        // index, and the passed item goes along only as the change payload.
        currentAdapter.notifyItemChanged(index, item)
    }

    fun setState(state: ProductRecommendationsState) {
        // Each branch replaces the items, refreshes the whole grid, then shows either the grid or
        // the shimmer; before setup, only the visibility changes.
        when (state) {
            is ProductRecommendationsState.Loading -> {
                adapter?.items = emptyList()
                refreshAdapter()
                binding.recommendationsList.visibility = View.GONE
                binding.loadingStubShimmer.setShimmerVisible(true)
            }

            is ProductRecommendationsState.Success -> {
                // A Success with an empty list still hides the shimmer and shows an empty grid.
                adapter?.items = state.data
                refreshAdapter()
                binding.recommendationsList.visibility = View.VISIBLE
                binding.loadingStubShimmer.setShimmerVisible(false)
            }
        }
    }

    fun setTitle(title: String?) {
        binding.recommendationsTitle.setTextOrHide(title)
    }

    private companion object
}
