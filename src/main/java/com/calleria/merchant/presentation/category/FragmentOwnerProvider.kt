/*
 * Function object that always returns the fragment it was built with.
 */
package com.calleria.merchant.presentation.category

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
