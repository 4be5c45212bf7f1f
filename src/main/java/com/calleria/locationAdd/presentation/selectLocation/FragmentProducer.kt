/*
 * Always returns the same fragment it was built with, as a no-argument function.
 */
package com.calleria.locationAdd.presentation.selectLocation

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
