/*
 * Builds the AdapterDelegates4 delegates that draw a points history list of PointsListItem rows:
 * headers, history entries with signed point amounts, and placeholder rows. Each private factory
 * pairs a view-binding inflater for one PointsListItem subtype with its bind function.
 * getDelegates hands all three to the list adapter, which picks a delegate by the item's subtype.
 */
package com.calleria.forefront.account.presentation.loyalty.points

import com.calleria.forefront.R
import com.calleria.formatDecimal
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.ui.binding6.InfoCardBinding
import app.ui.binding6.LinearContainerBinding
import app.ui.binding6.TextItemBinding
import kotlin.math.absoluteValue
import kotlin.math.sign

object PointsHistoryAdapterDelegate {
    private fun headerItem(): AdapterDelegate<List<PointsListItem>> =
        adapterDelegateViewBinding<PointsListItem.HeaderItem, PointsListItem, TextItemBinding>(
            { layoutInflater, parent -> TextItemBinding.inflate(layoutInflater, parent, false) },
            block = ::bindHeader
        )

    private fun bindHeader(viewBinding: AdapterDelegateViewBindingViewHolder<PointsListItem.HeaderItem, TextItemBinding>) {
        with(viewBinding) {
            bind {
                binding.root.text = item.text.resolve(context)
            }
        }
    }

    private fun historyItem(): AdapterDelegate<List<PointsListItem>> =
        adapterDelegateViewBinding<PointsListItem.HistoryItem, PointsListItem, InfoCardBinding>(
            { layoutInflater, parent -> InfoCardBinding.inflate(layoutInflater, parent, false) },
            block = ::bindHistory
        )

    private fun bindHistory(viewBinding: AdapterDelegateViewBindingViewHolder<PointsListItem.HistoryItem, InfoCardBinding>) {
        with(viewBinding) {
            bind {
                // Shadows the adapter row with the entry it wraps, so the lines below read the
                // entry's title, subtitle and points.
                val item = item.item
                binding.captionText.text = item.title
                binding.subtitleText.text = item.subtitle
                // Sign and magnitude are passed to the string separately. For example, points of
                // -25.5 give "-" and "25.5", a positive value gives "+", and zero gives no prefix.
                val sign = item.points.sign.let {
                    when {
                        it > 0.0 -> "+"
                        it < 0.0 -> "-"
                        else -> ""
                    }
                }
                // The absolute value is formatted so that a negative amount does not print its
                // minus twice.
                binding.titleText.text = getString(R.string.points_item, sign, formatDecimal(item.points.absoluteValue))
            }
        }
    }

    private fun loadingMoreItem(): AdapterDelegate<List<PointsListItem>> =
        adapterDelegateViewBinding<PointsListItem.PlaceholderItem, PointsListItem, LinearContainerBinding>(
            { layoutInflater, parent -> LinearContainerBinding.inflate(layoutInflater, parent, false) },
            block = ::bindLoadingMore
        )

    /**
     * A placeholder row has no data to bind, so its inflated layout is shown unchanged.
     */
    private fun bindLoadingMore(viewBinding: AdapterDelegateViewBindingViewHolder<PointsListItem.PlaceholderItem, LinearContainerBinding>) = Unit

    /**
     * New delegate instances are created on every call rather than shared.
     */
    fun getDelegates() = arrayOf(
        headerItem(),
        loadingMoreItem(),
        historyItem()
    )
}
