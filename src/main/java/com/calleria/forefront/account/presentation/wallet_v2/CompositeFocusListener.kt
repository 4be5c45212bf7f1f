/*
 * Fans one focus change out to several listeners, calling each in constructor order.
 */
package com.calleria.forefront.account.presentation.wallet_v2

import android.view.View

class CompositeFocusListener(private vararg val listeners: View.OnFocusChangeListener) : View.OnFocusChangeListener {
	override fun onFocusChange(v: View?, hasFocus: Boolean) {
		listeners.forEach { listener ->
			listener.onFocusChange(v, hasFocus)
		}
	}
}
