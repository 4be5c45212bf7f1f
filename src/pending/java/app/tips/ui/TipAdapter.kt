/*
 * Shows preorder tips in a RecyclerView through ListAdapter, which diffs submitted lists with
 * TipDiffCallback. Every created holder gets the same click callback, and binding hands the tip at
 * that position to the holder.
 */
package app.tips.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.cart.PreorderTip
import app.databinding.TextImageItemBinding

internal class TipAdapter(
    private val onItemClickListener: (PreorderTip) -> Unit,
) : ListAdapter<PreorderTip, TipViewHolder>(TipDiffCallback()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TipViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself.
        val binding = TextImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TipViewHolder(binding, onItemClickListener)
    }

    override fun onBindViewHolder(
        holder: TipViewHolder,
        position: Int,
    ) {
        val tip = getItem(position)
        holder.bind(tip)
    }

    class TipDiffCallback : DiffUtil.ItemCallback<PreorderTip>() {
        /**
         * A tip's identity is its value plus its custom flag, so a custom 5 and a standard 5 are
         * different rows.
         */
        override fun areItemsTheSame(
            oldItem: PreorderTip,
            newItem: PreorderTip,
        ): Boolean = oldItem.value == newItem.value && oldItem.custom == newItem.custom

        override fun areContentsTheSame(
            oldItem: PreorderTip,
            newItem: PreorderTip,
        ): Boolean = oldItem == newItem
    }
}
