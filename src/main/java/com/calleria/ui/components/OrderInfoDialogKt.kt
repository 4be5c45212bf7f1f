/*
 * Puts the dialog's message fields and conditions into an arguments Bundle, then shows the dialog
 * under the tag "OrderInfoDialog". A null title or subtitle leaves its key out of the Bundle.
 */
package com.calleria.ui.components

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.calleria.domain.entity.OrderInfoDialogCondition

fun OrderInfoDialog.showOrderInfoDialog(
    fragmentManager: FragmentManager,
    messageTitle: String?,
    messageSubtitle: String?,
    messageIcon: Boolean,
    conditions: ArrayList<OrderInfoDialogCondition>,
) {
    val bundle = Bundle()

    messageTitle?.let {
        bundle.putString("messageTitle", it)
    }

    messageSubtitle?.let {
        bundle.putString("messageSubtitle", it)
    }

    bundle.putBoolean("messageIcon", messageIcon)
    bundle.putParcelableArrayList("conditions", conditions)

    // The arguments are assigned before show, so they are in place when the dialog is created.
    this.arguments = bundle
    this.show(fragmentManager, "OrderInfoDialog")
}
