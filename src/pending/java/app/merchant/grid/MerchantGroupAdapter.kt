/*
 * Shows merchant store groups in a RecyclerView, using a summary row for NCR groups and the full
 * store row for every other group. View types are group-type ordinals, so getItemViewType and
 * onCreateViewHolder must map them the same way. Callers push new lists through updateItems. It
 * patches changed positions in place when the size is unchanged and otherwise replaces the whole
 * list. Click callbacks default to no-ops, and one view pool goes to every row.
 */
package app.merchant.grid

import logging.ErrorLogger
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding3.MerchantStoreBinding
import app.binding3.MerchantStoreSummaryBinding
import com.calleria.merchant.domain.entity.Subcategory
import com.calleria.merchant.presentation.category.grid.state.MerchantGroupType
import com.calleria.merchant.presentation.ui.merchantCard.NfvMerchantItem
import com.calleria.utils.replaceWith
import nfv.category.model.NfvSubcategory
import callback.ComposableSlot

/**
 * [RecyclerView.Adapter] that presents groups of merchant stores.
 */
class MerchantGroupAdapter(
    private val onItemClicked: ComposableSlot<Int, NfvSubcategory?, NfvMerchantItem, Unit> = ::ignoreItemClick,
    private val onSeeAllClicked: (Subcategory) -> Unit = ::ignoreSeeAllClick,
) : RecyclerView.Adapter<MerchantGroupViewHolder>() {

  /**
   * The backing list is changed only in updateItems, which notifies RecyclerView after each
   * change.
   */
  private val items: MutableList<MerchantGroupItem> = mutableListOf()
  /**
   * A single pool is passed to every row holder, so their store views share recycled views.
   */
  private val sharedPool = RecyclerView.RecycledViewPool()

  override fun getItemCount() = items.size

  override fun getItemViewType(position: Int): Int {
    return items[position].type.ordinal
  }

  /**
   * Returns the live backing list, so later updateItems calls show through it.
   */
  fun getItems(): List<MerchantGroupItem> = items

  override fun onBindViewHolder(holder: MerchantGroupViewHolder, position: Int) {
    holder.bind(items[position].state)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantGroupViewHolder {
    // Every type other than NCR falls through to the default row.
    return if (viewType == MerchantGroupType.NCR.ordinal) {
      MerchantStoreSummaryBinding
        .inflate(LayoutInflater.from(parent.context), parent, false).let {
          NcrMerchantViewHolder(it, onItemClicked, sharedPool)
        }
    } else {
      MerchantStoreBinding
        .inflate(LayoutInflater.from(parent.context), parent, false).let {
          DefaultMerchantViewHolder(it, onItemClicked, onSeeAllClicked, sharedPool)
        }
    }
  }

  /**
   * Updates adapter items to match [newItems].
   */
  fun updateItems(newItems: List<MerchantGroupItem>) {
    ErrorLogger.log("updateItems: ${items.size} ${newItems.size}")
    // For example, replacing 3 items with 3 where only index 1 differs gives one
    // notifyItemChanged(1), while replacing 3 items with 4 takes the else branch.
    if (items.size == newItems.size) {
      // Same size: replace and refresh only the positions whose state or type changed
      for (i in 0 until items.size) {
        // Compares state and type, so an item whose type alone changed also gets its new view type.
        if (items[i].state != newItems[i].state || items[i].type != newItems[i].type) {
          ErrorLogger.log("notifyItemChanged: $i ${items[i]::class.java.simpleName} ${newItems[i]::class.java.simpleName}")
          items[i] = newItems[i]
          notifyItemChanged(i)
        }
      }
    } else {
      ErrorLogger.log("notifyDataSetChanged: ${items.size} ${newItems.size}")
      items.replaceWith(newItems)
      notifyDataSetChanged()
    }
  }

  private companion object {
    /**
     * These no-op defaults let the adapter be built without listeners.
     */
    fun ignoreItemClick(index: Int, subcategory: NfvSubcategory?, item: NfvMerchantItem) {}

    fun ignoreSeeAllClick(subcategory: Subcategory) {}
  }
}
