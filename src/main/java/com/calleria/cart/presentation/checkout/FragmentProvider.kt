/*
 * Hands back the same wrapped fragment on every call, acting as a fixed producer.
 */
package com.calleria.cart.presentation.checkout

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
