/*
 * A no-argument function that always returns the fragment it was constructed with.
 */
package com.calleria.merchant.presentation.category.grid

import androidx.fragment.app.Fragment

class FragmentProvider(
  private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
