/*
 * Lists six fixed amounts as checkable rows and reports the one the user taps. selectedPosition is
 * shared by every view holder: a tap stores that holder's adapter position and redraws the whole
 * list, so only that row shows as checked. clearSelection resets it to NO_POSITION and redraws,
 * and the list stays empty until submitPresetAmounts is called.
 */
package app.wallet.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import binding.ItemCheckedItemBinding
import com.calleria.NumberFormatUtil
import com.calleria.utils.setOnSafeClickListener

class PercentSlider(val context: Context) :
    ListAdapter<Int, RecyclerView.ViewHolder>(
        AmountDiffCallback(),
    ) {
    /**
     * The value -1 equals RecyclerView.NO_POSITION, so at first no row is checked.
     */
    var selectedPosition = -1 // Track last selected item
    /**
     * This receives the tapped amount before the selection moves; when it is null, taps only move
     * the check mark.
     */
    var onAmountSelected: ((Int) -> Unit)? = null

    // Function to populate the adapter with preset amounts
    fun submitPresetAmounts() {
        val presetAmounts =
            listOf(
                100,
                200,
                500,
                1000,
                1500,
                2000,
            )
        submitList(presetAmounts)
    }

    // Function to clear selection
    fun clearSelection() {
        // The full redraw is skipped when nothing is selected.
        if (selectedPosition != RecyclerView.NO_POSITION) {
            selectedPosition = RecyclerView.NO_POSITION
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder only ever creates AmountViewHolder.
        val viewHolder = holder as AmountViewHolder
        val dataSet = getItem(position)
        viewHolder.bind(dataSet)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemCheckedItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return AmountViewHolder(binding)
    }

    inner class AmountViewHolder(private val binding: ItemCheckedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(amount: Int) {
            binding.tvAmount.text =
                NumberFormatUtil.formatPriceDecimal(amount.toDouble(), context)
            // This is recomputed on every bind, so a recycled row loses its check mark when its
            // position differs.
            binding.tvAmount.isChecked = bindingAdapterPosition == selectedPosition
            binding.tvAmount.setOnSafeClickListener {
                onAmountSelected?.invoke(amount)
                selectedPosition = bindingAdapterPosition
                // Every row is redrawn so the previously checked one becomes unchecked.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * All six amounts are distinct, so value equality serves as both identity and content.
     */
    class AmountDiffCallback : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(
            oldItem: Int,
            newItem: Int,
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: Int,
            newItem: Int,
        ): Boolean = oldItem == newItem
    }
}
