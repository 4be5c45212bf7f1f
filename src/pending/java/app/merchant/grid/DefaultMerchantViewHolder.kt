/*
 * Row for merchant groups that are not NCR. When the holder is created, it gives its store view
 * the item and see-all click callbacks and the shared view pool. On each bind, it passes the state
 * straight to the store view.
 */
package app.merchant.grid

import androidx.recyclerview.widget.RecyclerView
import app.binding3.MerchantStoreBinding
import app.result2.Result2
import com.calleria.merchant.domain.entity.Subcategory
import com.calleria.merchant.presentation.ui.merchantCard.NfvMerchantItem
import merchant.MerchantStoreData
import nfv.category.model.NfvSubcategory
import callback.ComposableSlot

class DefaultMerchantViewHolder(
    private val binding: MerchantStoreBinding,
    onItemClicked: ComposableSlot<Int, NfvSubcategory?, NfvMerchantItem, Unit>,
    onSeeAllClicked: (Subcategory) -> Unit,
    sharedPool: RecyclerView.RecycledViewPool,
) : MerchantGroupViewHolder(binding.root) {

  /**
   * This runs once per holder rather than in bind, so a recycled holder keeps its listeners and
   * pool.
   */
  init {
    binding.storeView.setClickListeners(onItemClicked, onSeeAllClicked)
    binding.storeView.setSharedPool(sharedPool)
  }

  override fun bind(state: Result2<MerchantStoreData>) {
    binding.storeView.bindState(state)
  }
}
