/*
 * Switches a payment type row between an enabled look and a disabled look by setting its status
 * color, alert visibility, icon opacity and row height.
 */
package app.ui.binding2

import android.view.View
import android.view.ViewGroup
import app.payment.binding.PaymentTypeBinding
import app.ui.colors.StatusColors
import com.calleria.utils.ContextColors
import com.calleria.utils.dpToPxInt

fun PaymentTypeBinding.bindState(enabled: Boolean) {
    val context = statusText.context
    statusText.setTextColor(
        ContextColors.getColor(
            context,
            if (enabled) StatusColors.active else StatusColors.inactive
        )
    )
    cashAlertText.visibility = if (enabled) View.GONE else View.VISIBLE
    // A disabled icon fades to 16% opacity.
    icon.alpha = if (enabled) 1f else 0.16f

    // The height is changed on the existing params, which are then reassigned so the view lays out
    // again. An enabled row is fixed at 56dp, while a disabled row wraps its content to fit the
    // visible alert.
    val layoutParams = root.layoutParams as ViewGroup.LayoutParams
    layoutParams.height = if (enabled) dpToPxInt(56) else ViewGroup.LayoutParams.WRAP_CONTENT
    root.layoutParams = layoutParams
}
