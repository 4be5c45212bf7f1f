/*
 * Fills the item_account_voucher layout from one voucher on every bind; getKey returns the voucher
 * id, so items for the same voucher share a key.
 */
package com.obnerel.albevo.voucher.presentation.model

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.carousel.AdapterItem
import com.albevo.voucher.domain.entity.Voucher
import com.calleria.albevo.R
import com.calleria.utils.setOnSafeClickListener

/**
 * A voucher row of the loyalty screens: title, description, code and one action button
 * ([buttonType]) that hands the voucher to [onClick].
 */
class VoucherItem(
    val voucher: Voucher,
    val buttonType: ButtonType,
    private val onClick: (Voucher) -> Unit,
) : AdapterItem(R.layout.item_account_voucher) {

    enum class ButtonType(val label: Int) {
        COPY(R.string.voucherCopyButton),
    }

    override fun getKey(): Any = voucher.id

    override fun bind(v: View, position: Int, payload: List<Any>?) {
        v.findViewById<TextView>(R.id.voucherTitle).text = voucher.title
        v.findViewById<TextView>(R.id.voucherDescription).apply {
            text = voucher.description
            // The view is hidden when the description is null or empty, so no blank line remains.
            isVisible = !voucher.description.isNullOrEmpty()
        }
        v.findViewById<TextView>(R.id.voucherCode).text = voucher.code
        v.findViewById<TextView>(R.id.voucherButton).apply {
            // The label is a string resource id, resolved by setText(Int).
            setText(buttonType.label)
            // Each bind installs a new listener that passes this item's voucher.
            setOnSafeClickListener { onClick(voucher) }
        }
    }
}
