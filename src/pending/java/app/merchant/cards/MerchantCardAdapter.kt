/*
 * Binds a list of merchant-card states to card view holders, with MerchantCardDiffCallback
 * computing the updates. Holders get the adapter's private dispatch functions, and these read the
 * public callback properties at click time. Reassigning onItemClick or onSeeAllClick later
 * therefore still reaches holders that already exist.
 */
package app.merchant.cards

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.calleria.merchant.presentation.ui.merchantCard.MerchantStoreState
import com.calleria.merchant.presentation.ui.merchantCard.NfvMerchantItem
import com.calleria.merchant.presentation.ui.merchantCard.MerchantStoreState.DataState
import nfv.category.model.NfvSubcategory
import ri.ComposableSlot

/**
 * Adapter for the Merchant card view.
 */
class MerchantCardAdapter : ListAdapter<MerchantStoreState, MerchantCardViewHolder>(MerchantCardDiffCallback()) {
    /**
     * Both callbacks default to no-op functions, so clicks that happen before assignment are
     * ignored.
     */
    var onItemClick: ComposableSlot<Int, NfvSubcategory?, NfvMerchantItem, Unit> = ::ignoreDefaultItemClick
    var onSeeAllClick: () -> Unit = ::ignoreDefaultSeeAllClick

    private fun ignoreDefaultItemClick(position: Int, subcategory: NfvSubcategory?, merchantItem: NfvMerchantItem) {}
    private fun ignoreDefaultSeeAllClick() {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantCardViewHolder {
        return MerchantCardViewHolder.create(
            context = parent.context,
            onItemClick = ::dispatchItemClick,
            onSeeAllClick = ::dispatchSeeAllClick,
        )
    }

    private fun dispatchItemClick(item: MerchantStoreState) {
        // The cast assumes only DataState items report clicks; any other state would throw
        // ClassCastException.
        val dataState = item as DataState
        val merchantItem = dataState.merchantData
        // The position passed on comes from the merchant data, not from this adapter's list index.
        onItemClick.invoke(merchantItem.position, dataState.subcategory, merchantItem)
    }

    private fun dispatchSeeAllClick() {
        onSeeAllClick.invoke()
    }

    override fun onBindViewHolder(holder: MerchantCardViewHolder, position: Int) {
        holder.bind(item = getItem(position))
    }
}
