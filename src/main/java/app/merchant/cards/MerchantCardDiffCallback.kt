/*
 * Tells DiffUtil how to match merchant-card states between an old list and a new one.
 */
package app.merchant.cards

import androidx.recyclerview.widget.DiffUtil
import com.calleria.merchant.presentation.ui.merchantCard.MerchantStoreState
import com.calleria.merchant.presentation.ui.merchantCard.MerchantStoreState.DataState

/** Compares two [MerchantStoreState] items in a RecyclerView list. */
class MerchantCardDiffCallback : DiffUtil.ItemCallback<MerchantStoreState>() {
    /**
     * Two DataState entries with the same merchantId count as one item, so changed data rebinds it
     * in place. Every other pair of states falls back to full equality.
     */
    override fun areItemsTheSame(oldItem: MerchantStoreState, newItem: MerchantStoreState): Boolean {
        return when {
            oldItem is DataState && newItem is DataState -> {
                oldItem.merchantData.merchantId == newItem.merchantData.merchantId
            }

            else -> oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItem: MerchantStoreState, newItem: MerchantStoreState): Boolean {
        return oldItem == newItem
    }

}
