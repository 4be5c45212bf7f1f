/*
 * Wraps a MerchantCardView, built in code, in a RecyclerView holder. The companion's create builds
 * the view with the click callbacks and gives it a fresh id and layout params. Binding then just
 * forwards each state to the view.
 */
package app.merchant.cards

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calleria.merchant.presentation.ui.merchantCard.MerchantCardView
import com.calleria.merchant.presentation.ui.merchantCard.MerchantStoreState

/**
 * A ViewHolder for the Merchant card view.
 */
class MerchantCardViewHolder(
    private val merchantCardView: MerchantCardView,
) : RecyclerView.ViewHolder(merchantCardView) {
    /**
     * Recycled holders keep their view, so each bind replaces the previous item's state through
     * updateCardState.
     */
    fun bind(item: MerchantStoreState) {
        merchantCardView.updateCardState(item)
    }

    /** Static [MerchantCardViewHolder] factory. */
    companion object ViewHolderFactory {

        /** Programmatically creates the [MerchantCardView]. */
        private fun createCardView(
            context: Context,
            onItemClick: (MerchantStoreState) -> Unit,
            onSeeAllClick: () -> Unit,
        ): MerchantCardView {
            return MerchantCardView(
                context = context,
                onItemClick = onItemClick,
                onSeeAllClick = onSeeAllClick,
            ).also {
                // generateViewId returns an id that will not clash with resource-generated ids.
                it.id = View.generateViewId()
                // The card fills the RecyclerView's width and takes whatever height its content
                // needs.
                it.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                )
            }
        }

        /** Factory method for creating MerchantCardViewHolder instances. */
        fun create(
            context: Context,
            onItemClick: (MerchantStoreState) -> Unit,
            onSeeAllClick: () -> Unit,
        ): MerchantCardViewHolder {
            // Each call builds a fresh card view, so no view is shared between holders.
            return MerchantCardViewHolder(
                merchantCardView = createCardView(
                    context = context,
                    onItemClick = onItemClick,
                    onSeeAllClick = onSeeAllClick,
                ),
            )
        }
    }
}
