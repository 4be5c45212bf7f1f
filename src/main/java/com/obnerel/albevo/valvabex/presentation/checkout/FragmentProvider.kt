/*
 * Wraps a fixed fragment as a no-argument function that returns that same fragment.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import androidx.fragment.app.Fragment

private class FragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
