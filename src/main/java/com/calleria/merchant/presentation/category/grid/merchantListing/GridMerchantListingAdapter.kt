/*
 * Shows merchant cards from a paged list and appends one loading footer after the last merchant
 * while hasFooter is set. getItemCount and getItemViewType both treat the final position as the
 * footer, and onBindViewHolder binds it with LoadingState. setFooterVisible keeps the flag and the
 * insert and remove notifications in step. ItemFavorite payloads update only the favourite state.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.calleria.merchant.presentation.ui.merchantCard.NfvMerchantItem
import merchant.card.MerchantCardState

class GridMerchantListingAdapter(
    private val itemClickListener: (NfvMerchantItem) -> Unit,
    private val favoriteClickListener: (state: Boolean, merchantCode: String, position: Int) -> Unit
) : PagedListAdapter<MerchantCardState, MerchantViewHolder>(MerchantDiffCallback()) {

    companion object {
        const val PAGE_SIZE = 8
    }

    // Adds a trailing loading item while more pages are expected
    private var hasFooter: Boolean = true

    override fun getItemCount(): Int =
        super.getItemCount() + (if (hasFooter) 1 else 0)

    override fun getItemViewType(position: Int): Int {
        // With 8 merchants and the footer shown, itemCount is 9 and only position 8 is FOOTER.
        if (hasFooter && position == itemCount - 1) {
            return Type.FOOTER
        }
        return Type.MERCHANT
    }

    override fun onBindViewHolder(holder: MerchantViewHolder, position: Int) {
        holder.bind(
            when (holder.itemViewType) {
                Type.FOOTER -> MerchantCardState.LoadingState
                else -> getItem(position)
            }
        )
    }

    override fun onBindViewHolder(holder: MerchantViewHolder, position: Int, payloads: MutableList<Any>) {
        val favoriteState: ItemFavorite? = payloads
            .filterIsInstance<ItemFavorite>()
            .firstOrNull()

        when {
            // Only the first ItemFavorite is applied, without a full rebind; a non-empty payload
            // list with no ItemFavorite binds nothing.
            favoriteState != null -> holder.setFavorite(favoriteState.isFavorite)
            payloads.isEmpty() -> onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantViewHolder {
        return MerchantViewHolder.create(parent.context, itemClickListener, favoriteClickListener)
    }

    /**
     * Visible notifies an insert only when the footer was not already shown.
     */
    fun setFooterVisible(visible: Boolean) {
        when {
            visible -> {
                if (!hasFooter) {
                    hasFooter = true
                    // hasFooter is set first, so itemCount - 1 is the footer's index, e.g. 8 with
                    // 8 merchants.
                    notifyItemInserted(itemCount - 1)
                }
            }

            hasFooter -> {
                hasFooter = false
                // hasFooter is cleared first, so itemCount equals the merchant count, the index
                // the footer held.
                notifyItemRemoved(itemCount)
            }
        }
    }

    private object Type {
        const val MERCHANT = 0
        const val FOOTER = 1
    }
}
