/*
 * Wraps one fragment as a function that always returns that same instance.
 */
package com.calleria.forefront.account.presentation.loyalty

import androidx.fragment.app.Fragment

internal class FragmentSupplier(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
