/*
 * Builds a RecyclerView adapter delegate that shows MerchantItem rows in one of two layouts,
 * chosen by the useV2 flag. The same flag is captured by both the inflation lambda and the binding
 * lambda, so each holder's binding is inflated as the type the bind step later casts it to. On
 * each bind the row is handed to MerchantCardBinder, and a tap reports the holder's item and
 * adapter position to the caller's callback.
 */
package com.calleria.search.presentation.generalSearch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.calleria.core.merchant.databinding.SearchResultMiniMerchantItemBinding
import com.calleria.core.merchant.databinding.SearchResultMiniMerchantItemV2Binding
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.core.merchant.ui.MerchantCardBinder
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

// useV2 switches between the V2 and the classic mini merchant item layout
fun getSearchMiniMerchantAdapterDelegate(
    useV2: Boolean,
    onMerchantClick: (MerchantItem, Int) -> Unit
) = adapterDelegateViewBinding<MerchantItem, MerchantItem, ViewBinding>(
    viewBinding = { layoutInflater, parent -> inflateBinding(useV2, layoutInflater, parent) },
    block = { bindDelegate(useV2, onMerchantClick, this) }
)

private fun inflateBinding(
    useV2: Boolean,
    layoutInflater: LayoutInflater,
    parent: ViewGroup
): ViewBinding {
    // The view is inflated without attaching it to parent (false), because RecyclerView attaches
    // item views itself.
    return if (useV2) {
        SearchResultMiniMerchantItemV2Binding.inflate(layoutInflater, parent, false)
    } else {
        SearchResultMiniMerchantItemBinding.inflate(layoutInflater, parent, false)
    }
}

private fun bindDelegate(
    useV2: Boolean,
    onMerchantClick: (MerchantItem, Int) -> Unit,
    adapterDelegate: AdapterDelegateViewBindingViewHolder<MerchantItem, ViewBinding>
) {
    // The bind block runs on every bind of this holder, so the card and its click handler are set
    // up again for whatever item the holder now shows.
    adapterDelegate.bind { items ->
        bindItems(useV2, adapterDelegate, onMerchantClick, items)
    }
}

private fun bindItems(
    useV2: Boolean,
    adapterDelegate: AdapterDelegateViewBindingViewHolder<MerchantItem, ViewBinding>,
    onMerchantClick: (MerchantItem, Int) -> Unit,
    items: List<Any>
) {
    if (useV2) {
        // This cast only succeeds because inflateBinding received the same useV2 value; branching
        // on a different flag here would throw ClassCastException.
        val binding = adapterDelegate.binding as SearchResultMiniMerchantItemV2Binding
        MerchantCardBinder.bindCompactMerchantCard(binding, adapterDelegate.item) { merchant ->
            notifyMerchantClickV2(onMerchantClick, adapterDelegate, merchant)
        }
    } else {
        val binding = adapterDelegate.binding as SearchResultMiniMerchantItemBinding
        MerchantCardBinder.bindMerchantItemCard(binding, adapterDelegate.item) { merchant ->
            notifyMerchantClick(onMerchantClick, adapterDelegate, merchant)
        }
    }
}

private fun notifyMerchantClickV2(
    onMerchantClick: (MerchantItem, Int) -> Unit,
    adapterDelegate: AdapterDelegateViewBindingViewHolder<MerchantItem, ViewBinding>,
    item: MerchantItem
) {
    // Item and position are read when the tap happens, not at bind time, so a row that has moved
    // reports its current position. A holder that is no longer bound yields
    // RecyclerView.NO_POSITION (-1).
    onMerchantClick(adapterDelegate.item, adapterDelegate.bindingAdapterPosition)
}

private fun notifyMerchantClick(
    onMerchantClick: (MerchantItem, Int) -> Unit,
    adapterDelegate: AdapterDelegateViewBindingViewHolder<MerchantItem, ViewBinding>,
    item: MerchantItem
) {
    // Reports the same item and position as the V2 handler; only the card binder that registers it
    // differs.
    onMerchantClick(adapterDelegate.item, adapterDelegate.bindingAdapterPosition)
}
