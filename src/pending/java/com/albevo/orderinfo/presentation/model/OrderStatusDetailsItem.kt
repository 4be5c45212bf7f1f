/*
 * Binds one label and value row of the order status details. A copyable row shows its value as a
 * styled chip, and tapping the row shows a copy tooltip carrying that value. renderView reads only
 * the wrapped data, and getContent returns that same data to the adapter base.
 */
package com.albevo.orderinfo.presentation.model

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.calleria.showCopyTooltip
import com.calleria.ui.base.adapter.FieldBinder
import com.calleria.utils.DimensUtils
import com.calleria.utils.setSafeClickListener
import com.albevo.order.domain.entity.OrderInformation
import orderinfobinding.OrderStatusDetailsBinding
import orderinfores.Drawables
import orderinfores.Layouts
import orderinfores.Strings
import orderinfores.Styles

data class OrderStatusDetailsItem(
    val data: OrderInformation.StatusDetails
) : FieldBinder<OrderInformation.StatusDetails>(Layouts.orderStatusDetailsItem) {

    override fun renderView(view: View, adapterPosition: Int, payloads: List<Any>?) {
        val binding = OrderStatusDetailsBinding.bind(view)
        binding.label.text = data.label
        binding.value.text = data.value
        // Only COPYABLE rows get the drawable, background, padding, style and copy-on-click; other
        // rows clear the drawable, background, padding and click.
        if (data.style == OrderInformation.StatusDetails.Style.COPYABLE) {
            binding.value.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                Drawables.icCopy,
                0
            )
            binding.value.setBackgroundResource(Drawables.bgCopyable)
            binding.value.setPadding(horizontal, vertical, horizontal, vertical)
            binding.value.setTextAppearance(Styles.copyableValue)
            binding.root.setSafeClickListener {
                // The tooltip is anchored to the value view. The lifecycle owner is looked up from
                // the row's view tree and is null when none is attached.
                binding.value.showCopyTooltip(
                    binding.root.context.getString(Strings.copyTooltip),
                    data.value,
                    binding.root.context,
                    binding.root.findViewTreeLifecycleOwner()
                )
            }
        } else {
            // A recycled view may still carry a copyable row's state from an earlier bind, so that
            // state is undone here.
            binding.value.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.value.background = null
            binding.value.setPadding(0, 0, 0, 0)
            binding.root.setOnClickListener(null)
            // setOnClickListener marks a view clickable even when given null, so clickable is
            // switched off again afterwards.
            binding.root.isClickable = false
        }
    }

    override fun getContent(): OrderInformation.StatusDetails = data

    private companion object {
        /**
         * Padding for the copyable chip, computed once and shared by all items.
         */
        private val horizontal = DimensUtils.dpToPx(11)
        private val vertical = DimensUtils.dpToPx(4)
    }

}
