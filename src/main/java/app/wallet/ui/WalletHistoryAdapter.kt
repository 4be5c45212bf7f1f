/*
 * Shows wallet history entries as summary cards and diffs them by id. Each card shows the creation
 * time as its title, a reference line built from the id and status, the amount, and the type with
 * its first letter capitalized. Top-up entries format the amount as a price, and all other entries
 * go through the savings formatter.
 */
package app.wallet.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import binding.ItemSummaryCardBinding
import com.calleria.NumberFormatUtil
import com.calleria.forefront.R
import wallet2.WalletHistoryItem

class WalletHistoryAdapter(val context: Context) :
    ListAdapter<WalletHistoryItem, RecyclerView.ViewHolder>(WalletItemDiffCallback()) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as WalletItemViewHolder
        val dataSet = getItem(position)
        viewHolder.bind(dataSet)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemSummaryCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return WalletItemViewHolder(binding)
    }

    inner class WalletItemViewHolder(private val binding: ItemSummaryCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: WalletHistoryItem) {
            binding.titleText.text = data.createdAt
            // Fills the reference_id_dynamic string with the id and the status; a null status
            // becomes an empty string.
            binding.valueText.text =
                String.format(
                    context.getString(R.string.reference_id_dynamic),
                    data.id,
                    data.status ?: "",
                )

            // The amount arrives as text, and null or non-numeric text such as "12a" shows as 0.0
            // instead of throwing.
            val amountInKobo = data.amount?.toDoubleOrNull() ?: 0.0

            binding.footerText.text =
                if (data.isTopUp) {
                    NumberFormatUtil.formatPriceDecimal(amountInKobo, context)
                } else {
                    NumberFormatUtil.formatSavings(amountInKobo, context)
                }
            // A type of "credit" shows as "Credit"; a null type sets null text.
            binding.detailText.text = data.type?.replaceFirstChar { char -> char.uppercase() }
        }
    }

    class WalletItemDiffCallback : DiffUtil.ItemCallback<WalletHistoryItem>() {
        /**
         * The same id means the same entry, so a changed status updates that card in place.
         */
        override fun areItemsTheSame(
            oldItem: WalletHistoryItem,
            newItem: WalletHistoryItem,
        ): Boolean = oldItem.id == newItem.id

        /**
         * This compares exactly the fields bind shows, so a change in any other field does not
         * rebind the card.
         */
        override fun areContentsTheSame(
            oldItem: WalletHistoryItem,
            newItem: WalletHistoryItem,
        ): Boolean =
            oldItem.id == newItem.id &&
                oldItem.createdAt == newItem.createdAt &&
                oldItem.status == newItem.status &&
                oldItem.amount == newItem.amount &&
                oldItem.isTopUp == newItem.isTopUp &&
                oldItem.type == newItem.type
    }
}
