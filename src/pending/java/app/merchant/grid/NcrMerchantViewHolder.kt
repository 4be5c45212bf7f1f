/*
 * Row for NCR merchant groups, built on the summary binding. Unlike the default row, it gets no
 * see-all callback, only item clicks and the shared pool. Both are set once in init, so they stay
 * in place when the holder is recycled.
 */
package app.merchant.grid

import androidx.recyclerview.widget.RecyclerView
import app.binding3.MerchantStoreSummaryBinding
import app.result2.Result2
import com.calleria.merchant.presentation.ui.merchantCard.NfvMerchantItem
import merchant.MerchantStoreData
import nfv.category.model.NfvSubcategory
import callback.ComposableSlot

class NcrMerchantViewHolder(
    private val binding: MerchantStoreSummaryBinding,
    onItemClicked: ComposableSlot<Int, NfvSubcategory?, NfvMerchantItem, Unit>,
    sharedPool: RecyclerView.RecycledViewPool,
) : MerchantGroupViewHolder(binding.root) {

  init {
    binding.storeView.setClickListeners(onItemClicked)
    binding.storeView.setSharedPool(sharedPool)
  }

  /**
   * Passes the state on unchanged and leaves all rendering to the store view.
   */
  override fun bind(state: Result2<MerchantStoreData>) {
    binding.storeView.bindState(state)
  }
}
