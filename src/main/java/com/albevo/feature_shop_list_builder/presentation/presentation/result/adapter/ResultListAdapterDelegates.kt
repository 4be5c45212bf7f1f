/*
 * Builds the list delegates for a search result screen: one for result cards that hold a nested
 * item list, one for a not-found card and one for a shimmer loading card. createDelegates wires
 * them into a ResultAdapter, each keyed by a ResultViewTypes view type and an AdapterItem subtype.
 * Each delegate sets up its binding once per view holder and refills it in bind. Cards are shaped
 * by applyCornerShape from the item's CornerType. The bottom padding of top-cornered and
 * cornerless cards follows containerPadding, which count-change callbacks from
 * SearchProductCallbacks overwrite. Per-item lambdas forward clicks and filter checks to the
 * callbacks and record the last touched inner adapter in resultAdapter.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.result.adapter

import app.carousel.ItemListAdapter
import app.carousel.ItemSpacingDecoration
import app.ui.bindings.CardListBinding
import app.ui.bindings.CardTitleBinding
import app.ui.bindings.ShimmerCardBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as DelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import res.ResultDimens
import res.ResultViewTypes
import android.view.View
import android.view.ViewGroup
import com.calleria.setShimmerVisible
import com.calleria.store.cart.MenuData
import com.calleria.utils.dpToPx
import com.calleria.utils.dpToPxInt
import com.calleria.utils.lazyNone
import com.google.android.material.card.MaterialCardView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ResultListAdapterDelegates {

    /**
     * Bottom padding for AllTopCorners and NoCorners cards; it starts at 56dp in pixels and is
     * shared by all holders of this instance, so the last value from a count-change callback also
     * applies to cards shaped later.
     */
    private var containerPadding = 56.dpToPxInt()

    /**
     * Radii are converted to pixels once, on first use, and reused for every card.
     */
    private val largeRadiusLazy = lazyNone { largeRadiusPx() }
    private val smallRadiusLazy = lazyNone { smallRadiusPx() }

    /**
     * Inner adapter of the result card whose item last ran a visible filter, an enabled filter or
     * a click; it stays null until one of them runs, and only this class can set it.
     */
    var resultAdapter: ItemListAdapter? = null
        private set

    /**
     * Each call makes new delegates, so the callbacks passed here are the ones all three item
     * kinds report to.
     */
    fun createDelegates(
        adapterContract: SearchProductCallbacks
    ): ResultAdapter = ResultAdapter(
        resultItemDelegate(adapterContract),
        notFoundItemDelegate(adapterContract),
        loadingItemDelegate()
    )

    private fun resultItemDelegate(
        adapterContract: SearchProductCallbacks
    ): AdapterDelegate<List<AdapterItem>> =
        adapterDelegate<AdapterItem.ResultType, AdapterItem>(ResultViewTypes.resultItem) {
            bindResultItem(adapterContract)
        }

    private fun DelegateViewHolder<*>.bindResultItem(adapterContract: SearchProductCallbacks) {
        // Runs once per view holder, so the decoration and adapter set here persist across
        // rebinds; adding the decoration here rather than in bind keeps it from stacking up.
        val binding = CardListBinding.bind(itemView)
        val resultAdapter = ItemListAdapter()
        binding.recyclerView.run {
            addItemDecoration(
                ItemSpacingDecoration(
                    binding.root.dimenPx(ResultDimens.itemSpacing),
                    binding.root.dimenPx(ResultDimens.edgeSpacing)
                )
            )
            // With no animator, resubmitted items update in place without change animations.
            itemAnimator = null
            adapter = resultAdapter
        }
        bind {
            bindResultItems(adapterContract, binding, resultAdapter)
        }
    }

    private fun DelegateViewHolder<*>.bindResultItems(
        adapterContract: SearchProductCallbacks,
        binding: CardListBinding,
        resultAdapter: ItemListAdapter
    ) {
        // Registered on each bind; when the count changes, the new value becomes this card's
        // bottom padding through updateResultPosition.
        adapterContract.setOnCountChanged {
            updateResultPosition(binding, it)
        }
        applyCornerShape(
            (item as AdapterItem.ResultType).cornerType, binding.card, binding.constraintLayout
        )
        (item as AdapterItem.ResultType).data.forEach {
            it.run {
                visibleFilter = visibleFilterOf(resultAdapter, adapterContract, this)
                enabledFilter = enabledFilterOf(resultAdapter, adapterContract, this)
                // Initial counts are read straight from the callbacks.
                initCountProvider = adapterContract::countOf
                onClick = onClickOf(resultAdapter, adapterContract, this)
            }
        }
        binding.titleText.text = (item as AdapterItem.ResultType).title
        resultAdapter.submitItems((item as AdapterItem.ResultType).data)
    }

    private fun DelegateViewHolder<*>.updateResultPosition(
        binding: CardListBinding,
        padding: Int
    ) {
        // Stored even when this card's corner type does not use it, so cards shaped later start
        // with the latest padding.
        containerPadding = padding
        // Only the two shapes with a square bottom get the padding, which matches the padding
        // cases in applyCornerShape.
        if ((item as AdapterItem.ResultType).cornerType is CornerType.NoCorners
            || (item as AdapterItem.ResultType).cornerType is CornerType.AllTopCorners) {
            binding.constraintLayout.setPadding(
                binding.constraintLayout.paddingLeft,
                binding.constraintLayout.paddingTop,
                binding.constraintLayout.paddingRight,
                padding
            )
        }
    }

    private fun visibleFilterOf(
        resultAdapter: ItemListAdapter,
        adapterContract: SearchProductCallbacks,
        item: SearchProductItem
    ): (MenuData) -> Boolean = { menuData ->
        run {
            this@ResultListAdapterDelegates.resultAdapter = resultAdapter
            // The position passed is one-based, so an item at position 0 is reported as 1.
            adapterContract.canChangeCount(menuData, item.position + 1)
        }
    }

    private fun enabledFilterOf(
        resultAdapter: ItemListAdapter,
        adapterContract: SearchProductCallbacks,
        item: SearchProductItem
    ): (MenuData) -> Boolean = { menuData ->
        run {
            this@ResultListAdapterDelegates.resultAdapter = resultAdapter
            adapterContract.onDeleteClicked(menuData, position = item.position + 1)
            true
        }
    }

    private fun onClickOf(
        resultAdapter: ItemListAdapter,
        adapterContract: SearchProductCallbacks,
        item: SearchProductItem
    ): (MenuData) -> Unit = { menuData ->
        run {
            this@ResultListAdapterDelegates.resultAdapter = resultAdapter
            adapterContract.onMenuClicked(menuData.id, item.position + 1)
        }
    }

    private fun applyCornerShape(
        cornerType: CornerType, card: MaterialCardView, linear: ViewGroup? = null
    ) {
        // Each case rebuilds from the card's current shape model, so settings other than corner
        // sizes carry over. Large corners are 24dp and small ones are 0dp, which makes them
        // square. AllBottomCorners rounds only the bottom, and AllTopCorners rounds only the top.
        card.shapeAppearanceModel = when (cornerType) {
            CornerType.AllBottomCorners -> {
                card.shapeAppearanceModel.toBuilder().apply {
                    setBottomLeftCornerSize(largeRadius())
                    setBottomRightCornerSize(largeRadius())
                    setTopLeftCornerSize(smallRadius())
                    setTopRightCornerSize(smallRadius())
                }.build()
            }

            CornerType.AllCorners -> {
                card.shapeAppearanceModel.toBuilder().apply {
                    setAllCornerSizes(largeRadius())
                }.build()
            }

            CornerType.AllTopCorners -> {
                // When the container is null, as for loading cards, the padding step is skipped
                // and only the card is reshaped.
                linear?.setPadding(
                    linear.paddingLeft,
                    linear.paddingTop,
                    linear.paddingRight,
                    containerPadding
                )
                card.shapeAppearanceModel.toBuilder().apply {
                    setTopLeftCornerSize(largeRadius())
                    setTopRightCornerSize(largeRadius())
                    setBottomLeftCornerSize(smallRadius())
                    setBottomRightCornerSize(smallRadius())
                }.build()
            }

            CornerType.NoCorners -> {
                linear?.setPadding(
                    linear.paddingLeft,
                    linear.paddingTop,
                    linear.paddingRight,
                    containerPadding
                )
                card.shapeAppearanceModel.toBuilder().apply {
                    setTopLeftCornerSize(smallRadius())
                    setTopRightCornerSize(smallRadius())
                    setBottomLeftCornerSize(smallRadius())
                    setBottomRightCornerSize(smallRadius())
                }.build()
            }
        }
    }

    private fun largeRadiusPx() = 24f.dpToPx()
    private fun smallRadiusPx() = 0f.dpToPx()

    /**
     * Converts a dimension resource to whole pixels for the spacing decoration.
     */
    private fun View.dimenPx(dimen: Int) = resources.getDimensionPixelSize(dimen)
    private fun largeRadius() = largeRadiusLazy.value
    private fun smallRadius() = smallRadiusLazy.value

    private fun loadingItemDelegate(): AdapterDelegate<List<AdapterItem>> =
        adapterDelegate<AdapterItem.Loading, AdapterItem>(ResultViewTypes.loadingItem) {
            bindLoading()
        }

    private fun DelegateViewHolder<*>.bindLoading() {
        val binding = ShimmerCardBinding.bind(itemView)
        bind {
            bindLoadingItems(binding)
        }
    }

    private fun DelegateViewHolder<*>.bindLoadingItems(
        binding: ShimmerCardBinding
    ) {
        // Turns the shimmer on each time a loading item is bound.
        binding.shimmerLayout.setShimmerVisible(true)
        applyCornerShape(
            (item as AdapterItem.Loading).cornerType, binding.card
        )
    }

    private fun notFoundItemDelegate(
        adapterContract: SearchProductCallbacks
    ): AdapterDelegate<List<AdapterItem>> {
        return adapterDelegate<AdapterItem.NotFoundType, AdapterItem>(ResultViewTypes.notFoundItem) {
            bindNotFoundItem(adapterContract)
        }
    }

    private fun DelegateViewHolder<*>.bindNotFoundItem(adapterContract: SearchProductCallbacks) {
        val binding = CardTitleBinding.bind(itemView)
        bind {
            bindNotFound(adapterContract, binding)
        }
    }

    private fun DelegateViewHolder<*>.bindNotFound(
        adapterContract: SearchProductCallbacks,
        binding: CardTitleBinding
    ) {
        // As with the result card, the count callback sets this card's bottom padding.
        adapterContract.setOnCountChanged {
            updateNotFoundPosition(binding, it)
        }
        binding.titleText.text = (item as AdapterItem.NotFoundType).title
        applyCornerShape(
            (item as AdapterItem.NotFoundType).cornerType, binding.card, binding.linear
        )
    }

    private fun DelegateViewHolder<*>.updateNotFoundPosition(
        binding: CardTitleBinding,
        padding: Int
    ) {
        // Same rule as updateResultPosition, applied to the not-found card's linear container.
        containerPadding = padding
        if ((item as AdapterItem.NotFoundType).cornerType is CornerType.NoCorners
            || (item as AdapterItem.NotFoundType).cornerType is CornerType.AllTopCorners) {
            binding.linear.setPadding(
                binding.linear.paddingLeft,
                binding.linear.paddingTop,
                binding.linear.paddingRight,
                padding
            )
        }
    }
}
