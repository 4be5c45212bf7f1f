/*
 * Stateless dialog callback that only dismisses the dialog it receives.
 */
package com.calleria.cart.presentation.cart

import android.app.Dialog

internal object CartFragmentShowGroupOrderUnconfirmedUsersDialog2 : (Dialog) -> Unit {
    override fun invoke(p1: Dialog) = p1.dismiss()
}
