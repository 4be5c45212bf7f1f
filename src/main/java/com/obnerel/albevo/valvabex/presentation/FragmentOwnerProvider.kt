/*
 * Returns on every call the fragment it was built with, never another instance.
 */
package com.obnerel.albevo.valvabex.presentation

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment =
        fragment
}
