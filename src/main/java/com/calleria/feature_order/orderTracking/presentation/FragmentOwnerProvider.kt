/*
 * Returns the wrapped fragment unchanged on every call, as a zero-argument function.
 */
package com.calleria.feature_order.orderTracking.presentation

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
