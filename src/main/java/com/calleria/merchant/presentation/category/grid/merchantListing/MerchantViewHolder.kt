/*
 * Wraps a merchant card view as a RecyclerView row. create builds the card with a new view id and
 * full-width, content-height layout params. The init block then sends the card's favorite taps
 * through notifyFavorite, which adds the row's adapter position before calling the caller's
 * callback. bind and setFavorite pass straight through to the card.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calleria.merchant.presentation.ui.merchantCard.NfvMerchantItem
import merchant.card.MerchantCardState
import merchant.card.MerchantCardView

class MerchantViewHolder(
    private val merchantItemView: MerchantCardView,
    private val onFavoriteClicked: (isFavorite: Boolean, businessUnitId: String, position: Int) -> Unit
) : RecyclerView.ViewHolder(merchantItemView) {

    init {
        merchantItemView.onFavoriteClicked = ::notifyFavorite
    }

    /**
     * Reads bindingAdapterPosition at tap time rather than at bind, so it follows moved rows; it
     * is RecyclerView.NO_POSITION if the holder is no longer bound.
     */
    private fun notifyFavorite(isFavorite: Boolean, businessUnitId: String) =
        onFavoriteClicked(isFavorite, businessUnitId, bindingAdapterPosition)

    /**
     * Accepts null and passes it on unchanged to updateState.
     */
    fun bind(state: MerchantCardState?) {
        merchantItemView.updateState(state)
    }

    fun setFavorite(isFavorite: Boolean) {
        merchantItemView.setFavorite(isFavorite)
    }

    companion object {
        const val DEFAULT_SPACING = 8

        private fun createItemView(context: Context, onItemClick: (item: NfvMerchantItem) -> Unit): MerchantCardView =
            MerchantCardView(context = context, onItemClick = onItemClick).apply {
                id = View.generateViewId()
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

        fun create(
            context: Context,
            onItemClick: (item: NfvMerchantItem) -> Unit,
            onFavoriteClicked: (isFavorite: Boolean, businessUnitId: String, position: Int) -> Unit
        ): MerchantViewHolder {
            val itemView = createItemView(context, onItemClick)
            return MerchantViewHolder(itemView, onFavoriteClicked)
        }
    }
}
