/*
 * Wraps an NFVMerchantItemView built in code, not inflated. The factory gives it a generated id
 * and full-width, content-height layout params. The favourite callback is wired once, when the
 * holder is constructed. It adds the holder's adapter position at the time of the click. setItem
 * and setFavourite only forward state to the view.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calleria.merchant.presentation.ui.merchantCard.MerchantCardItem
import com.calleria.merchant.presentation.ui.merchantListingItem.ListingState
import com.calleria.merchant.presentation.ui.merchantListingItem.NFVMerchantItemView
import callbacks.ComposableSlot

class MerchantItemViewHolder(
    private val merchantItemView: NFVMerchantItemView,
    private val onFavoriteClicked: ComposableSlot<Boolean, String, Int, Unit>
) : RecyclerView.ViewHolder(merchantItemView) {
    init {
        // Registered once per holder, not on each bind. bindingAdapterPosition is read when the
        // click fires, and it can be RecyclerView.NO_POSITION (-1) if the holder has no adapter
        // position at that moment.
        merchantItemView.setOnFavoriteClicked { favorite, businessUnitId ->
            onFavoriteClicked(favorite, businessUnitId, bindingAdapterPosition)
        }
    }

    fun setItem(item: ListingState) {
        merchantItemView.updateState(item)
    }

    fun setFavourite(favourite: Boolean) {
        merchantItemView.setFavorited(favourite)
    }

    companion object {
        private fun createItemView(
            context: Context,
            onItemClick: (MerchantCardItem) -> Unit,
        ): NFVMerchantItemView {
            return NFVMerchantItemView(context = context, onItemClick = onItemClick).apply {
                // A view built in code has no id until one is assigned. generateViewId gives one
                // that does not clash with ids from aapt.
                id = View.generateViewId()
                // Makes the row match the RecyclerView's width and size its height to its content.
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
        }

        fun create(
            context: Context, onItemClick: (MerchantCardItem) -> Unit, onFavoriteClicked: ComposableSlot<@ParameterName(
                name = "favourite"
            ) Boolean, @ParameterName(name = "merchantId") String, @ParameterName(
                name = "position"
            ) Int, Unit>
        ): MerchantItemViewHolder {
            val view = createItemView(context = context, onItemClick = onItemClick)

            return MerchantItemViewHolder(
                merchantItemView = view, onFavoriteClicked = onFavoriteClicked
            )
        }
    }
}
