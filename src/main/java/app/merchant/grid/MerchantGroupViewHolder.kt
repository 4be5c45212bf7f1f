/*
 * Base row for the merchant grid, into which the adapter passes each item's load state through
 * bind.
 */
package app.merchant.grid

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.result2.Result2
import merchant.MerchantStoreData

abstract class MerchantGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  abstract fun bind(state: Result2<MerchantStoreData>)
}
