/*
 * Shows an outer list of merchant groups, each drawn by an NCR holder or a default holder chosen
 * by the group's type. Every holder gets the same RecycledViewPool and the same click callbacks
 * from the constructor. Data enters through updateItems. When the size is unchanged it patches
 * rows one by one. Otherwise it replaces the whole list and redraws everything.
 */
package com.calleria.merchant.presentation.category.grid.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import logging.ErrorLogger
import com.calleria.merchant.domain.entity.Subcategory
import com.calleria.merchant.presentation.category.grid.state.MerchantGroupType
import com.calleria.merchant.presentation.ui.merchantCard.MerchantCardItem
import com.calleria.utils.replace
import groupbinding.MerchantGroupDefaultBinding
import groupbinding.MerchantGroupNcrBinding
import callbacks.ComposableSlot
import groupitem.GroupItemView

class MerchantGroupAdapter(
    private val onItemClicked: ComposableSlot<@ParameterName(name = "position") Int, @ParameterName(
        name = "type"
    ) GroupItemView?, @ParameterName(name = "merchant") MerchantCardItem, Unit> = { _, _, _ -> },
    private val onSeeAllClicked: (Subcategory) -> Unit = {},
) : RecyclerView.Adapter<MerchantGroupViewHolder>() {
    // One instance, made once per adapter and handed to every holder created here, so all holders
    // get the same pool.
    private val viewPool = RecyclerView.RecycledViewPool()

    private val items: MutableList<MerchantGroupItem> = mutableListOf()

    // Returns the backing list itself, not a copy; only updateItems sends change notifications.
    fun getItems(): MutableList<MerchantGroupItem> = items

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal is the view type. onCreateViewHolder maps the NCR ordinal to the NCR
        // holder and any other ordinal to the default holder.
        return items[position].type.ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): MerchantGroupViewHolder {
        return if (viewType == MerchantGroupType.NCR.ordinal) {
            val binding = MerchantGroupNcrBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MerchantGroupNcrViewHolder(
                binding = binding,
                onItemClicked = onItemClicked,
                viewPool = viewPool
            )
        } else {
            val binding = MerchantGroupDefaultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MerchantGroupDefaultViewHolder(
                binding = binding,
                onItemClicked = onItemClicked,
                onSeeAllClicked = onSeeAllClicked,
                viewPool = viewPool
            )
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MerchantGroupViewHolder, position: Int) {
        holder.bind(items[position].content)
    }

    // Rows are compared by position, not identity. With old [A, B, C] and new [A, B', C], only
    // notifyItemChanged(1) fires. With old [A, B, C] and new [X, A, B], positions 0, 1 and 2 all
    // change. With 3 old items and 4 new ones, the size-mismatch branch redraws every row.
    fun updateItems(newItems: List<MerchantGroupItem>) {
        ErrorLogger.logger.log("updateItems: ${items.size} ${newItems.size}")
        if (items.size == newItems.size) {
            // Same size: only refresh the positions whose content or type changed
            for (i in items.indices) {
                // Compares content with equals and the type, so a row whose type alone changed
                // also gets its new view type.
                if (items[i].content != newItems[i].content || items[i].type != newItems[i].type) {
                    ErrorLogger.logger.log("notifyItemChanged: $i ${items[i]::class.java.simpleName} ${newItems[i]::class.java.simpleName}")
                    // The new item is stored before notifying, so the rebind at onBindViewHolder
                    // reads the new content.
                    items[i] = newItems[i]
                    notifyItemChanged(i)
                }
            }
        } else {
            ErrorLogger.logger.log("notifyDataSetChanged: ${items.size} ${newItems.size}")
            // A different size drops the per-row comparison entirely.
            items.replace(newItems)
            notifyDataSetChanged()
        }
    }
}
