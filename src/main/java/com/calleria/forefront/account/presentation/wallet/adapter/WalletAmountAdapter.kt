/*
 * Shows a fixed set of amounts as checkable items and keeps at most one selected by position.
 * submitAmounts feeds the list through DiffUtil, and each bind checks an item only when its
 * adapter position equals selectedPosition. A tap reports the amount, stores the new position and
 * rebinds every row, so the previous choice unchecks. clearSelection returns to no selection.
 */
package com.calleria.forefront.account.presentation.wallet.adapter

import databinding.ItemWalletAmountBinding
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calleria.formatPriceInteger
import com.calleria.utils.setSafeClickListener

class WalletAmountAdapter(
  val context: Context
) : ListAdapter<Int, RecyclerView.ViewHolder>(AmountDiffCallback()) {

  var onAmountClickListener: ((Int) -> Unit)? = null
  /**
   * NO_POSITION (-1) never equals a bound position, so no item shows checked.
   */
  var selectedPosition = RecyclerView.NO_POSITION

  fun submitAmounts() {
    val list = mutableListOf<Int>().apply {
      add(100)
      add(200)
      add(500)
      add(1000)
      add(1500)
      add(2000)
    }
    submitList(list)
  }

  fun clearSelection() {
    if (selectedPosition != RecyclerView.NO_POSITION) {
      selectedPosition = RecyclerView.NO_POSITION
      // A full rebind is needed because the checked row is not tracked separately.
      notifyDataSetChanged()
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return AmountItemViewHolder(
      ItemWalletAmountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as AmountItemViewHolder).bind(getItem(position))
  }

  inner class AmountItemViewHolder(
    private val binding: ItemWalletAmountBinding
  ) : RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("NotifyDataSetChanged")
    fun bind(amount: Int) {
      binding.tvAmount.text = formatPriceInteger(amount, context)
      binding.tvAmount.isChecked = bindingAdapterPosition == selectedPosition
      binding.tvAmount.setSafeClickListener {
        onAmountClickListener?.invoke(amount)
        // Tapping 500, the third item, stores 2; after the rebind only that row is checked.
        selectedPosition = bindingAdapterPosition
        notifyDataSetChanged()
      }
    }
  }

  class AmountDiffCallback : DiffUtil.ItemCallback<Int>() {
    override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
      // Items are identified by value alone, so the amount itself is the identity.
      return oldItem == newItem
    }

    // Equal amounts report unchanged contents, so they are not rebound
    override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
      return oldItem == newItem
    }
  }
}
