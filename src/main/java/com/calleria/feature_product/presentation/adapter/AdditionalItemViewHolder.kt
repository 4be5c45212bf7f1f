/*
 * Binds one selectable add-on row, a checked text view plus an image loaded with Glide, and
 * reports each click to the owning group through onCheckedChange. The group can later set the
 * row's checked state with updateCheckedState, which only takes effect once bind has stored the
 * view. A row starts checked when the additions list holds its data.
 */
package com.calleria.feature_product.presentation.adapter

import android.view.View
import android.widget.CheckedTextView
import com.bumptech.glide.Glide
import com.calleria.core.merchant.entity.AdditionalChooseMode
import com.calleria.feature_product.R
import com.calleria.store.cart.AdditionalData
import com.google.android.material.imageview.ShapeableImageView
import app.carousel.AdapterItem

class AdditionalItemViewHolder(
    val data: AdditionalData,
    private val mode: AdditionalChooseMode,
    private val additions: List<AdditionalData>,
    private val choiceType: Int,
    private val onCheckedChange: ((isChecked: Boolean, value: AdditionalData) -> Unit)? = null
) : AdapterItem(R.layout.item_addition) {

    /**
     * Held so that updateCheckedState can reach the view after bind; before the first bind it is
     * null and the call does nothing.
     */
    private var checkBox: CheckedTextView? = null

    override fun getKey(): Any = data

    override fun bind(container: View, position: Int, items: List<Any>?) {
        val ct = container.findViewById<CheckedTextView>(R.id.cb_item)
        checkBox = ct
        ct.setOnClickListener {
            // When choiceType is 1 a click always leaves the row checked, so it cannot be
            // unchecked by tapping; any other value toggles the current state.
            ct.isChecked = choiceType == 1 || !ct.isChecked
            onCheckedChange?.invoke(ct.isChecked, data)
        }
        val imageView = container.findViewById<ShapeableImageView>(R.id.iv_addition_item)
        Glide.with(container.context)
            .load(data.image)
            .into(imageView)

        updateCheckedState(isChecked = additions.contains(data))
    }

    fun updateCheckedState(isChecked: Boolean) {
        checkBox?.apply {
            this.isChecked = isChecked
            // In SINGLE_REQUIRED mode a checked row is disabled, so the only way to leave it is to
            // pick another row.
            isEnabled = mode != AdditionalChooseMode.SINGLE_REQUIRED || !isChecked
        }
    }
}
