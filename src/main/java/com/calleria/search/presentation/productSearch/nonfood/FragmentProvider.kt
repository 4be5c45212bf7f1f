package com.calleria.search.presentation.productSearch.nonfood

import androidx.fragment.app.Fragment

/** Provider for the fragment itself. */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always returns the same fragment instance.
     */
    override fun invoke(): Fragment = fragment
}
