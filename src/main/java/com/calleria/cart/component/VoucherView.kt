/*
 * Shows a voucher row by inflating its layout into itself and turning taps on its two containers
 * into callbacks. The "added" container reports the current promoData for deletion, and the "add"
 * container asks for a new voucher. Callers set the callbacks and promoData.
 */
package com.calleria.cart.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.calleria.utils.setSafeClickListener
import com.obnerel.albevo.core.cart.domain.entity.PromoData

import resources.Layouts
import resources.ViewIds

class VoucherView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val rootView: View = inflate(context, Layouts.voucherView, this)
    private val containerVoucherAdded: ConstraintLayout = rootView.findViewById(ViewIds.containerVoucherAdded)
    private val containerVoucherAdd: ConstraintLayout = rootView.findViewById(ViewIds.containerVoucherAdd)

    var onVoucherDeleteClicked: ((promoData: PromoData) -> Unit)? = null
    var onVoucherAddClicked: (() -> Unit)? = null

    var promoData: PromoData? = null
    private val textView: TextView = rootView.findViewById(ViewIds.voucherText)

    private fun setListeners() {
        containerVoucherAdded.setSafeClickListener {
            // Nothing fires unless both promoData and the delete callback are set.
            promoData?.let { onVoucherDeleteClicked?.invoke(it) }
        }
        containerVoucherAdd.setSafeClickListener {
            onVoucherAddClicked?.invoke()
        }
    }

    /**
     * Must stay below the property declarations, because initializers run in order and the
     * containers would still be null here otherwise.
     */
    init {
        setListeners()
    }
}
