/*
 * Shows a group order's price breakdown as a list, with the formatted total in the subtitle. The
 * list adapter hands each item to one of three delegates: main price, sub price or loading.
 * bindPriceContainer replaces the items, refreshes the whole list and then writes the total.
 */
package com.calleria.cart.presentation.groupOrderCart.presentation

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding9.ListSectionBinding
import com.calleria.NumberFormatUtil
import com.calleria.cart.presentation.groupOrderCart.presentation.model.blocks.groupOrderLoadingPricesDelegate
import com.calleria.cart.presentation.groupOrderCart.presentation.model.blocks.groupOrderMainPriceDelegate
import com.calleria.cart.presentation.groupOrderCart.presentation.model.blocks.groupOrderSubPriceDelegate
import com.calleria.layoutInflaterOf
import com.calleria.utils.dpToPxInt
import app.carousel.SpacingItemDecoration
import grouporder.ui.GroupOrderPriceContainer
import app.navigation.DrawableRes

class GroupOrderPricingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ListSectionBinding = ListSectionBinding.inflate(layoutInflaterOf(), this)
    private val adapter = ListDelegationAdapter<List<Any>>(
        groupOrderMainPriceDelegate(),
        groupOrderSubPriceDelegate(),
        groupOrderLoadingPricesDelegate()
    )

    init {
        setBackgroundResource(DrawableRes.pricingBackground)
        binding.recyclerView.apply {
            // Adds 8dp spacing through the decoration, plus an 8dp bottom offset.
            addItemDecoration(SpacingItemDecoration(dpToPxInt(8), bottomOffset = dpToPxInt(8)))
            // The label is needed because inside apply a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@GroupOrderPricingView.adapter
        }
    }

    fun bindPriceContainer(container: GroupOrderPriceContainer) {
        adapter.setItems(container.prices)
        // ListDelegationAdapter.setItems does not notify by itself, so this full refresh redraws
        // every row on each bind.
        adapter.notifyDataSetChanged()

        binding.subtitleView.text = NumberFormatUtil.formatPriceDecimal(
            container.totalPrice,
            context,
        )
    }
}
