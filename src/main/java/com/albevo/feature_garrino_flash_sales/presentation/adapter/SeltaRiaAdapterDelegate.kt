/*
 * Builds a two-delegate list adapter for a carousel section: loading rows show a shimmer inside a
 * card, and loaded rows host an inner item list of product items. Both delegates style their card
 * through applyCornerType, which sets each corner radius from the item's cornerType and, for
 * loaded rows, also sets the container's bottom padding. Loaded rows attach listener callbacks to
 * every product item on each bind and report 1-based positions. Delegates close over this
 * instance, so every row made here writes the same resultAdapter when one of its product callbacks
 * fires.
 */
package com.albevo.feature_garrino_flash_sales.presentation.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import app.carousel.ItemListAdapter
import app.carousel.ItemSpacingDecoration
import com.calleria.setShimmerVisible
import com.calleria.utils.dpToPx
import com.calleria.utils.dpToPxInt
import com.calleria.utils.lazyNone
import com.google.android.material.card.MaterialCardView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import databinding.LoadingItemBinding
import databinding.ResultItemBinding
import resources.Dimen
import resources.Layout

class SeltaRiaAdapterDelegate {

    /**
     * Inner adapter of the row whose add, delete or card-click callback fired most recently; null
     * until one fires.
     */
    var resultAdapter: ItemListAdapter? = null
        private set

    /**
     * Bottom padding in pixels for AllTopCorners and NoCorners, converted once at construction.
     */
    private var paddingPx = 80.dpToPxInt()

    /**
     * Radii are converted to pixels on first access, not at construction.
     */
    private val cornerRadiusLazy: Lazy<Float> = lazyNone { 24f.dpToPx() }
    private val zeroRadiusLazy: Lazy<Float> = lazyNone { 0f.dpToPx() }

    private fun cornerRadius() = cornerRadiusLazy.value
    private fun zeroRadius() = zeroRadiusLazy.value

    private fun View.dimenPx(@DimenRes id: Int) = resources.getDimensionPixelSize(id)

    /**
     * Builds from the card's current shape model so its other settings carry over, and sets all
     * four corners each time. AllBottomCorners and AllCorners clear the container's bottom
     * padding, while AllTopCorners and NoCorners set it to paddingPx; a null group changes only
     * the shape. Example: AllTopCorners gives 24dp top corners, 0 bottom corners and 80dp of
     * bottom padding.
     */
    private fun applyCornerType(cornerType: CornerType, view: MaterialCardView, group: ViewGroup?) {
        view.shapeAppearanceModel = when (cornerType) {
            CornerType.AllBottomCorners -> {
                group?.setPadding(group.paddingLeft, group.paddingTop, group.paddingRight, 0)
                view.shapeAppearanceModel.toBuilder()
                    .setBottomLeftCornerSize(cornerRadius())
                    .setBottomRightCornerSize(cornerRadius())
                .setTopLeftCornerSize(zeroRadius())
                    .setTopRightCornerSize(zeroRadius())
            }
            CornerType.AllCorners -> {
                group?.setPadding(group.paddingLeft, group.paddingTop, group.paddingRight, 0)
                view.shapeAppearanceModel.toBuilder().setAllCornerSizes(cornerRadius())
            }
            CornerType.AllTopCorners -> {
                group?.setPadding(group.paddingLeft, group.paddingTop, group.paddingRight, paddingPx)
                view.shapeAppearanceModel.toBuilder()
                    .setTopLeftCornerSize(cornerRadius())
                    .setTopRightCornerSize(cornerRadius())
                        .setBottomLeftCornerSize(zeroRadius())
                        .setBottomRightCornerSize(zeroRadius())
            }
            CornerType.NoCorners -> {
                group?.setPadding(group.paddingLeft, group.paddingTop, group.paddingRight, paddingPx)
                view.shapeAppearanceModel.toBuilder()
                .setTopLeftCornerSize(zeroRadius())
                    .setTopRightCornerSize(zeroRadius())
                        .setBottomLeftCornerSize(zeroRadius())
                        .setBottomRightCornerSize(zeroRadius())
            }
        }.build()
    }

    /**
     * Each bind turns the shimmer on and applies corners without changing any padding.
     */
    private fun loadingItemDelegate() = adapterDelegate<SeltaRiaItem.Loading, SeltaRiaItem>(
        Layout.loadingItem
    ) {
        val binding = LoadingItemBinding.bind(itemView)

        bind {
            binding.shimmerContainer.setShimmerVisible(true)
            applyCornerType(item.cornerType, binding.cardView, null)
        }
    }

    private fun resultItemDelegate(
        adapterContract: MenuActionListener
    ) = adapterDelegate<SeltaRiaItem.Loaded, SeltaRiaItem>(
        Layout.resultItem
    ) {
        // The inner adapter and its spacing decoration are created once per view holder, so
        // rebinding does not add further decorations.
        val binding = ResultItemBinding.bind(itemView)
        val adapter = ItemListAdapter()

        binding.recyclerView.apply {
            addItemDecoration(
                ItemSpacingDecoration(
                    binding.root.dimenPx(Dimen.horizontal),
                    binding.root.dimenPx(Dimen.vertical)
                )
            )
            itemAnimator = null
            this.adapter = adapter
        }

        bind {
            applyCornerType(item.cornerType, binding.cardView, binding.container)
            
            // Callbacks are reassigned on every bind, so they capture the current row's title and
            // adapter. A product at position 0 is reported as position 1.
            item.data.forEach { productItem ->
                productItem.onAddRequest = { menuData ->
                    resultAdapter = adapter
                    adapterContract.onAddClicked(menuData, item.englishTitle, productItem.position + 1)
                }
                // After notifying the listener, the delete callback always returns true.
                productItem.onDeleteRequest = { menuData ->
                    resultAdapter = adapter
                    adapterContract.onDeleteClicked(menuData, position = productItem.position + 1)
                    true
                }
                productItem.countInCart = adapterContract::getMenuIndex
                productItem.onCardClick = { menu ->
                    resultAdapter = adapter
                    adapterContract.onMenuClicked(menu.id, position = productItem.position + 1, item.englishTitle)
                }
            }

            binding.title.text = item.title
            // Items are handed over only after their callbacks are set, so each card is bound with
            // its handlers in place.
            adapter.setItems(item.data)
        }
    }

    /**
     * Each call creates new delegates tied to the given listener; all of them still write this
     * object's resultAdapter.
     */
    internal fun createAdapter(
        adapterContract: MenuActionListener
    ) = SeltaRiaAdapter(
        resultItemDelegate(adapterContract),
        loadingItemDelegate(),
    )
}
