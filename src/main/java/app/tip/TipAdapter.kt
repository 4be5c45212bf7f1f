/*
 * Shows a list of preorder tips in a RecyclerView, creating a TipViewHolder for each row and
 * handing it the click callback. List updates are diffed with TipDiffCallback.
 */
package app.tip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.cart.PreorderTip
import app.databinding.TextImageItemBinding

class TipAdapter(
    private val onItemClickListener: (PreorderTip) -> Unit,
) : ListAdapter<PreorderTip, TipViewHolder>(TipDiffCallback()) {

    override fun onBindViewHolder(holder: TipViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipViewHolder {
        val binding = TextImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TipViewHolder(binding, onItemClickListener)
    }

    class TipDiffCallback : DiffUtil.ItemCallback<PreorderTip>() {

        /**
         * A tip counts as the same item when both value and isCustom match, so a preset 10 and a
         * custom 10 are separate rows. Any other change, such as isSelected, is a content change
         * found via equals and rebinds that row.
         */
        override fun areItemsTheSame(oldItem: PreorderTip, newItem: PreorderTip) =
            (oldItem.value == newItem.value && oldItem.isCustom == newItem.isCustom)

        override fun areContentsTheSame(oldItem: PreorderTip, newItem: PreorderTip) = (oldItem == newItem)
    }
}
